package com.qualerix.android.libcommon.dialog;

import android.content.Context;
import android.support.annotation.AnimRes;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Loads the dialogs' view animations from anim resources.
 */
public class OptAnimationLoader {

    private OptAnimationLoader() {
    }

    /**
     * A resource whose root is a set comes back as an AnimationSet, with its children in file
     * order. A missing or malformed resource throws Resources.NotFoundException.
     */
    public static Animation loadAnimation(Context context, @AnimRes int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
