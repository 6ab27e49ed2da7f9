package com.quasaria.Goodnightvideomakersongs.theme.mask;

import com.quasaria.Goodnightvideomakersongs.R;

// SKELETON: to be written (issue 7)
public enum AllTheme {
    Shine;

    public int getThemeMusic() {
        return R.raw.nullmusic;
    }
}
