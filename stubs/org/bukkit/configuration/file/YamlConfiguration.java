// Stand-in for the Bukkit API of the Minecraft server: reads a YAML file (through SnakeYAML) into a configuration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		try (InputStream in = new FileInputStream(file)) {
			return loadConfiguration(in);
		} catch (FileNotFoundException e) {
			return new YamlConfiguration();
		} catch (IOException e) {
			// Throws on read errors, where Bukkit logs them and returns an empty configuration.
			throw new UncheckedIOException(e);
		}
	}

	public static YamlConfiguration loadConfiguration(InputStream in) {
		YamlConfiguration config = new YamlConfiguration();
		Map<String, Object> map = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
		if (map != null) {
			config.values.putAll(map);
		}
		return config;
	}
}
