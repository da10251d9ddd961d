/*
 * A TextView subclass that swaps its typeface for a bundled asset font drawn bold, so layouts can
 * use it in place of a plain TextView.
 */
package com.syrelor.sndrctsettoremot;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class DNLIN_SNDRCT_FontRobotoRegular extends TextView {

    /**
     * All three standard View constructors are kept so the view can be inflated from XML, and each
     * one ends by calling init().
     */
    public DNLIN_SNDRCT_FontRobotoRegular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public DNLIN_SNDRCT_FontRobotoRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DNLIN_SNDRCT_FontRobotoRegular(Context context) {
        super(context);
        init();
    }

    /**
     * Every constructor calls this, so each instance loads FUGAZONE-REGULAR.TTF from assets and
     * draws it bold.
     */
    public void init(){
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "FUGAZONE-REGULAR.TTF");
        setTypeface(tf ,Typeface.BOLD);
    }
}
