package com.quasaria.Goodnightvideomakersongs.activity;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: to be written (issue 4)
public class ArrangeImageActivity extends AppCompatActivity {
    public void editorIntent(int position, String path) {
    }
}
