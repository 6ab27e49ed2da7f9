package com.quasaria.Goodnightvideomakersongs.activity;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: to be written (issue 8)
public class SongGalleryActivity extends AppCompatActivity {
}
