package com.melverex.professional.model.event;

import android.graphics.Bitmap;

public class RefreshRandCodeEvent {
    private Bitmap bitmap;

    public RefreshRandCodeEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
