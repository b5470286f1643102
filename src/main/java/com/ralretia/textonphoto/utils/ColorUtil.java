/*
 * Packs ARGB components into Android color ints, reads RGB channels back out, and measures how far
 * apart two colors look. getColorDifference converts both colors through rgb2lab into integer Lab
 * triples and takes their Euclidean distance, and compares alpha instead when both colors are pure
 * black.
 */
package com.ralretia.textonphoto.utils;

import android.graphics.Color;

public class ColorUtil {
    /**
     * Uses a fixed alpha of 127, so argb(255, 0, 0) gives 0x7FFF0000, a half-transparent red.
     */
    public static int argb(int red, int green, int blue) {
        return argb(127, red, green, blue);
    }

    public static int argb(int alpha, int red, int green, int blue) {
        byte[] components = new byte[]{(byte) alpha, (byte) red, (byte) green, (byte) blue};
        return byteArrToInt(components);
    }

    /**
     * Expects exactly four bytes in alpha, red, green, blue order. The first byte is left unmasked
     * because the 24-bit shift pushes its sign extension out, so alpha 0xFF still lands as
     * 0xFF000000.
     */
    public static int byteArrToInt(byte[] b) {
        return (b[0] << 24)
                + ((b[1] & 0xFF) << 16)
                + ((b[2] & 0xFF) << 8)
                + (b[3] & 0xFF);
    }

    /**
     * Takes 0–255 sRGB channels through sRGB gamma expansion, a matrix to XYZ relative to a D50
     * white, and the CIE Lab cube-root curve with its linear part near black. L is rescaled from
     * 0–100 to 0–255 by the 2.55 factor, so white gives about 255, 0, 0 and black gives 0, 0, 0.
     */
    public static int[] rgb2lab(int R, int G, int B) {

        float sR = R / 255.0F;
        float sG = G / 255.0F;
        float sB = B / 255.0F;

        float r, g, b, X, Y, Z, fx, fy, fz, xr, yr, zr;
        float Ls, as, bs;
        float eps = 216.0F / 24389.0F;
        float k = 24389.0F / 27.0F;

        if (sR <= 0.04045) {
            r = sR / 12.92F;
        } else {
            r = (float) Math.pow((sR + 0.055) / 1.055, 2.4);
        }
        if (sG <= 0.04045) {
            g = sG / 12.92F;
        } else {
            g = (float) Math.pow((sG + 0.055) / 1.055, 2.4);
        }
        if (sB <= 0.04045) {
            b = sB / 12.92F;
        } else {
            b = (float) Math.pow((sB + 0.055) / 1.055, 2.4);
        }

        X = 0.436052025F * r + 0.385081600F * g + 0.143087414F * b;
        Y = 0.222491598F * r + 0.716886060F * g + 0.060621486F * b;
        Z = 0.013929122F * r + 0.097097002F * g + 0.714185470F * b;

        float[] Xr = {0.964221F, 1.0F, 0.825211F};

        xr = X / Xr[0];
        yr = Y / Xr[1];
        zr = Z / Xr[2];

        if (xr > eps) {
            fx = (float) Math.pow(xr, 1 / 3.);
        } else {
            fx = (float) ((k * xr + 16.) / 116.);
        }

        if (yr > eps) {
            fy = (float) Math.pow(yr, 1 / 3.);
        } else {
            fy = (float) ((k * yr + 16.) / 116.);
        }

        if (zr > eps) {
            fz = (float) Math.pow(zr, 1 / 3.);
        } else {
            fz = (float) ((k * zr + 16.) / 116);
        }

        Ls = 116.0F * fy - 16.0F;
        as = 500.0F * (fx - fy);
        bs = 200.0F * (fy - fz);
        return new int[]{(int) (2.55 * Ls + .5), (int) (as + .5), (int) (bs + .5)};
    }

    public static double getColorDifference(int color1, int color2) {
        int rR1 = Color.red(color1);
        int gG1 = Color.green(color1);
        int bB1 = Color.blue(color1);
        int rR2 = Color.red(color2);
        int gG2 = Color.green(color2);
        int bB2 = Color.blue(color2);
        // Lab distance is used unless both colors are black in RGB. For example, opaque black
        // against transparent black returns |255 - 0| = 255, while two non-black colors with the
        // same RGB give 0 whatever their alpha.
        if (rR1 != rR2 || gG1 != gG2 || bB1 != bB2 || rR1 != 0 || gG1 != 0 || bB1 != 0) {
            int[] lab1 = ColorUtil.rgb2lab(rR1, gG1, bB1);
            int[] lab2 = ColorUtil.rgb2lab(rR2, gG2, bB2);
            return Math.sqrt(Math.pow(lab2[0] - lab1[0], 2) + Math.pow(lab2[1] - lab1[1], 2) + Math.pow(lab2[2] - lab1[2], 2));
        } else {
            return Math.abs(Color.alpha(color1) - Color.alpha(color2));
        }
    }

    /**
     * Ignores the top byte, so alpha is dropped: 0x80FF8000 gives {255, 128, 0}.
     */
    public static int[] rgb(int rgb) {
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = (rgb >> 0) & 0xFF;
        return new int[]{r, g, b};
    }
}
