// Stand-in for Brigadier: only what the mod calls.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ArgumentBuilder<S> {
  private final String name;
  private final ArgumentType<?> type;
  private final List<ArgumentBuilder<S>> children = new ArrayList<>();
  private Command<S> command;
  private Predicate<S> requirement = source -> true;

  public ArgumentBuilder(String name, ArgumentType<?> type) {
    this.name = name;
    this.type = type;
  }

  public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
    children.add(child);
    return this;
  }

  public ArgumentBuilder<S> executes(Command<S> command) {
    this.command = command;
    return this;
  }

  public ArgumentBuilder<S> requires(Predicate<S> requirement) {
    this.requirement = requirement;
    return this;
  }

  /**
   * Here the builder walks the tree itself and stops at the first child that parses; in Brigadier,
   * builders only build nodes and the dispatcher weighs every branch.
   */
  public Command<S> follow(String[] words, int index, S source, Map<String, Object> arguments)
      throws CommandSyntaxException {
    if (index == words.length && command != null) {
      return command;
    }
    for (final ArgumentBuilder<S> child : children) {
      if (index < words.length && child.requirement.test(source)) {
        final Object value = child.type != null ? child.type.parse(words[index]) : child.name.equals(words[index]) ? words[index] : null;
        if (value != null) {
          arguments.put(child.name, value);
          return child.follow(words, index + 1, source, arguments);
        }
      }
    }
    throw new CommandSyntaxException("Unknown or incomplete command");
  }
}
