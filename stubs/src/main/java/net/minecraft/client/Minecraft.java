// Minecraft stand-in for the client.
package net.minecraft.client;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public final Options options = new Options();

    public static Minecraft getInstance() { return INSTANCE; }

    public static class Options {
        /**
         * An AtomicReference here, where Minecraft uses an OptionInstance.
         */
        private final AtomicReference<Double> sensitivity = new AtomicReference<>(0.5D);

        public AtomicReference<Double> sensitivity() { return sensitivity; }
    }
}
