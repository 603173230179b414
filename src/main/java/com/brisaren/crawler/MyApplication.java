/*
 * Turns on Firebase Realtime Database disk persistence at app start, since the library only
 * accepts this setting before any other database use.
 */
package com.brisaren.crawler;

import android.app.Application;

import com.google.firebase.database.FirebaseDatabase;

public class MyApplication extends Application {
 
    @Override
    public void onCreate() {
        super.onCreate();

        /* Firebase database 활성화 설정 */
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
    }
}
