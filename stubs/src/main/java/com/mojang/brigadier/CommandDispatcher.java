// Stand-in for Brigadier: only what the mod calls.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
  private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

  public void register(ArgumentBuilder<S> command) {
    root.then(command);
  }

  public int execute(String input, S source) throws CommandSyntaxException {
    final Map<String, Object> arguments = new HashMap<>();
    // Input is split on spaces here; Brigadier reads it with a StringReader.
    return root.follow(input.trim().split(" +"), 0, source, arguments).run(new CommandContext<>(source, arguments));
  }
}
