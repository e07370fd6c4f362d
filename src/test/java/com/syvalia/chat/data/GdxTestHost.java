/*
 * Stands in for the libGDX host in tests: install swaps Gdx.app and Gdx.files for proxies. The app
 * hands back the shared WarGame and in-memory preferences. table reads a csv under assets through
 * the swapped Gdx.files, so install must run first.
 */
package com.syvalia.chat.data;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.syvalia.assets.config.csv.CsvTable;
import com.syvalia.war.WarGame;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.function.BiFunction;

/**
 * What the tests need of libGDX's host: Gdx.app gives the WarGame and in-memory preference files,
 * Gdx.files.local reads under assets/ (so csv/NAME is assets/csv/NAME).
 */
public final class GdxTestHost {
    public static final WarGame game = new WarGame();
    /**
     * Keyed by preference file name. Each Preferences proxy writes straight into its file's map,
     * so values outlive the proxy and tests can read or clear them here.
     */
    public static final HashMap<String, HashMap<String, Object>> prefs = new HashMap<>();

    public static void install() {
        Gdx.app = proxy(Application.class, (name, args) -> name.equals("getApplicationListener") ? game
                : name.equals("getPreferences") ? preferences((String) args[0]) : null);
        Gdx.files = proxy(Files.class, (name, args) -> name.equals("local") ? new FileHandle(new File("assets", (String) args[0])) : null);
    }

    public static CsvTable table(String name) {
        return CsvTable.parse(Gdx.files.local("csv/" + name + ".csv").readString("UTF-8"));
    }

    private static Preferences preferences(String file) {
        HashMap<String, Object> map = prefs.computeIfAbsent(file, k -> new HashMap<>());
        // A one-slot array lets the handler return the proxy it belongs to, which exists only
        // after newProxyInstance returns.
        Preferences[] self = new Preferences[1];
        self[0] = proxy(Preferences.class, (name, args) -> {
            if (name.equals("getString")) {
                return map.getOrDefault(args[0], args.length > 1 ? args[1] : "");
            }
            if (name.equals("putString")) {
                map.put((String) args[0], args[1]);
            }
            // Every call but flush returns the proxy itself, so chained puts keep working; other
            // put methods are accepted but store nothing.
            return name.equals("flush") ? null : self[0];
        });
        return self[0];
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, BiFunction<String, Object[], Object> answer) {
        // Only the method name reaches answer, so overloads sharing a name get the same reply.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (p, method, args) -> answer.apply(method.getName(), args));
    }
}
