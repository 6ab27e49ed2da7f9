package com.quasaria.Goodnightvideomakersongs.activity;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: to be written (issue 3)
public class MainActivity extends AppCompatActivity {
}
