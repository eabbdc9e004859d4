package com.sylatix.love.common.image.matisse;

import androidx.fragment.app.Fragment;

import java.util.Set;

/**
 * Entry of the image picking: Matisse.from(fragment).choose(...)...forResult(requestCode).
 * The fragment's onActivityResult gets the picked file paths under EXTRA_RESULT_SELECTION_PATH.
 */
public final class Matisse {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final Fragment mFragment;

    private Matisse(Fragment fragment) {
        mFragment = fragment;
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(mFragment, mimeTypes);
    }
}
