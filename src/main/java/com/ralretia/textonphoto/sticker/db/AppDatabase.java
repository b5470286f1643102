/*
 * Holds one shared Room database, seeded from a packaged asset file, and exposes a DAO getter for
 * each group of tables. getIntance creates the database on first use, and close shuts it down and
 * clears it.
 */
package com.ralretia.textonphoto.sticker.db;

import android.content.Context;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    private static final String fileName = "database.db";

    public abstract QuoteDao quoteDao();

    public abstract FontDao fontDao();

    public abstract ComponentInfoDao componentInfoDao();

    public abstract TextInfoDao textInfoDao();

    public abstract TemplateDao templateDao();

    public abstract FontFamilyDao fontFamilyDao();

    public abstract FontStyleDao fontStyleDao();

    private static volatile AppDatabase instance;

    /**
     * Builds only while instance is null, so callers share one object until close clears it.
     * Main-thread queries are allowed, and a version change with no migration rebuilds the
     * database.
     */
    public static AppDatabase getIntance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context,
                    AppDatabase.class, fileName)
                    .createFromAsset("databases/" + fileName)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    @Override
    public void close() {
        // Runs on a new thread, so the caller returns before the database is shut.
        new Thread(() -> {
            Log.d("namTest", "close: ");
            if (instance != null && instance.isOpen()) {
                super.close();
                instance = null;
                Log.d("namTest", "close: ");
            }
        }).start();
    }
}
