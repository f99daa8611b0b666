/*
 * Reads a text file from the app's assets into one String, joining its lines with nothing between
 * them, so line breaks are dropped.
 */
package com.qualerix.halfoff.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
 
    public String getJson(Context context, String fileName) {
 
        StringBuilder sb = new StringBuilder();
        AssetManager asm = context.getAssets();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(asm.open(fileName)));
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }
}
