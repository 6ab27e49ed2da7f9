package com.quasaria.Goodnightvideomakersongs.theme.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// SKELETON: to be written (issue 7)
public class ServiceAnim extends Service {
    public static boolean isImageComplate = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
