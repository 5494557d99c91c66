package com.samsung.android.app.ramusagemanager.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.samsung.android.app.ramusagemanager.FontUtils;
import com.samsung.android.app.ramusagemanager.R;

/**
 * A TextView whose typeface is chosen from its TextViewFrozenFont XML attribute and taken from
 * FontUtils.
 */
public class TextViewFrozenFont extends TextView {
    /**
     * The fonts supported by this view, each with the String that can be set in the
     * XML declaration.
     */
    private enum Fonts {
        ROBOTO_LIGHT("roboto-light"),
        ROBOTO_REGULAR("roboto-regular"),
        ROBOTO_MEDIUM("roboto-medium"),
        SEC_ROBOTO_LIGHT("sec-roboto-light"),
        SANS_SERIF_REGULAR("sans-serif-regular"),
        SANS_SERIF_LIGHT("sans-serif-light");

        private Fonts(String font) {
            this.font = font;
        }

        // This is the String that we should get from the XML declaration.
        private String font;

        /**
         * @param s String that we should be getting from the XML declaration
         * @return the matching Fonts value, or ROBOTO_REGULAR as default
         */
        public static Fonts getFontFromXml(String s) {
            for (Fonts f : Fonts.values()) {
                // A null s (attribute not set) matches nothing, so ROBOTO_REGULAR is returned.
                if (f.font.equals(s)) {
                    return f;
                }
            }
            return ROBOTO_REGULAR;
        }
    }

    /**
     * Instances created in code skip setFont and keep the inherited typeface.
     */
    public TextViewFrozenFont(Context context) {
        super(context);
    }

    public TextViewFrozenFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context, attrs);
    }

    public TextViewFrozenFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont(context, attrs);
    }

    /**
     * Reads the font attribute from the XML declaration and sets the matching typeface.
     */
    private void setFont(Context context, AttributeSet attrs) {
        final TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextViewFrozenFont, 0, 0);
        try {
            // Reads only index 0 of the styleable array.
            final Fonts currentFont = Fonts.getFontFromXml(arr.getString(0));
            switch (currentFont) {
                case ROBOTO_LIGHT:
                    setTypeface(FontUtils.getRobotoLightFont());
                    break;
                case ROBOTO_REGULAR:
                    setTypeface(FontUtils.getRobotoRegularFont());
                    break;
                case ROBOTO_MEDIUM:
                    setTypeface(FontUtils.getRobotoMediumFont());
                    break;
                case SEC_ROBOTO_LIGHT:
                    setTypeface(FontUtils.getRobotoSECLightFont());
                    break;
                // The sans-serif names reuse the same Roboto typefaces as the matching roboto
                // names.
                case SANS_SERIF_REGULAR:
                    setTypeface(FontUtils.getRobotoRegularFont());
                    break;
                case SANS_SERIF_LIGHT:
                    setTypeface(FontUtils.getRobotoLightFont());
                    break;
                default:

            }
        } finally {
            // Recycling in finally releases the TypedArray even if a font lookup throws.
            arr.recycle();
        }
    }
}
