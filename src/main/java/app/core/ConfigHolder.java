package app.core;

public final class ConfigHolder {
   public Config config;
}
