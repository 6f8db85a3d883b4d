/*
 * Picks a random skin from one of three pairs of resource arrays: boys, girls or other.
 */
package com.drarerex.schoolskins.Utils;

import android.content.Context;

import com.drarerex.schoolskins.Models.Skin;
import com.drarerex.schoolskins.R;

import java.util.Random;

public class SkinUtils {

    public static Skin getRandomSkin(Context context) {
        String[] preview;
        String[] skin;

        Random rand = new Random();
        // nextInt(3) yields 0 to 2, so the case is 1, 2 or 3; each case loads a preview array and
        // a skin array.
        switch (rand.nextInt(3) + 1) {
            case 1:
                // BOYS
                preview = context.getResources().getStringArray(R.array.preview_images_boys);
                skin = context.getResources().getStringArray(R.array.skin_images_boys);
                break;
            case 2:
                // GIRLS
                preview = context.getResources().getStringArray(R.array.preview_images_girls);
                skin = context.getResources().getStringArray(R.array.skin_images_girls);
                break;
            case 3:
                // OTHER
                preview = context.getResources().getStringArray(R.array.preview_images_other);
                skin = context.getResources().getStringArray(R.array.skin_images_other);
                break;
            default:
                preview = context.getResources().getStringArray(R.array.preview_images_boys);
                skin = context.getResources().getStringArray(R.array.skin_images_boys);
                break;

        }
        // The same index is read from both arrays, so entry num of the preview array pairs with
        // entry num of the skin array; the title is one-based, so num 0 gives SKIN 1.
        int num = rand.nextInt(preview.length);
        return new Skin("SKIN " + (num + 1), preview[num], skin[num]);
    }

}
