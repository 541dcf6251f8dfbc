package com.selvovo.rapid.drill;

/**
 * Raw resource ids, consecutive in alphabetical order like the layout ids. Each entry is exactly
 * one more than the entry before it.
 */
public final class R$raw {
    public static final int anti_virus_scan = 2114977792;
    public static final int free_wifi = 2114977793;
    public static final int net_security = 2114977794;
    public static final int speed = 2114977795;
    public static final int speed_blue = 2114977796;
    public static final int speed_green = 2114977797;
    public static final int speed_orange = 2114977798;
    public static final int wechat = 2114977799;
}
