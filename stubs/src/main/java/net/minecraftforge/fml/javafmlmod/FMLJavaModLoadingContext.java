// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.fml.javafmlmod;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.Gson;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;

public final class FMLJavaModLoadingContext {
  private static final Set<String> LOADED = new HashSet<>();
  /**
   * Replaced for each mod, so get() after load() gives the last mod's context.
   */
  private static FMLJavaModLoadingContext current;
  private final IEventBus modBus = new IEventBus();

  public static FMLJavaModLoadingContext get() {
    return current;
  }

  public IEventBus getModEventBus() {
    return modBus;
  }

  public static synchronized void load() throws Exception {
    final ClassLoader loader = FMLJavaModLoadingContext.class.getClassLoader();
    for (final URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
      final Path root = Path.of(url.toURI()).getParent().getParent();
      final List<Class<?>> classes = new ArrayList<>();
      try (Stream<Path> files = Files.walk(root)) {
        for (final Path file : (Iterable<Path>) files::iterator) {
          final String name = root.relativize(file).toString();
          if (name.endsWith(".class")) {
            classes.add(Class.forName(name.replace(".class", "").replace('/', '.'), false, loader));
          }
        }
      }
      final Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"")
          .matcher(new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8));
      while (modId.find()) {
        if (LOADED.add(modId.group(1))) {
          construct(modId.group(1), classes, loader);
        }
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static void construct(String modId, List<Class<?>> classes, ClassLoader loader) throws Exception {
    current = new FMLJavaModLoadingContext();
    for (final Class<?> type : classes) {
      final Mod mod = type.getAnnotation(Mod.class);
      final Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
      if (mod != null && mod.value().equals(modId)) {
        type.getDeclaredConstructor().newInstance();
      } else if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
        (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? current.modBus : MinecraftForge.EVENT_BUS).register(type);
      }
    }
    // Capability registration is posted right after this mod's construction, and only on its own
    // mod bus.
    current.modBus.post(new RegisterCapabilitiesEvent());
    final URL lang = loader.getResource("assets/" + modId + "/lang/en_us.json");
    if (lang != null) {
      MutableComponent.LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(lang.openStream(), StandardCharsets.UTF_8), Map.class));
    }
  }
}
