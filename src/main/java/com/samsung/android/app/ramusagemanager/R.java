package com.samsung.android.app.ramusagemanager;

public final class R {
  public static final class attr {
    public static final int frozen_font = 0x7f010000;
  }
  public static final class color {
    public static final int panel_background = 0x7f070000;
    public static final int progress_bg = 0x7f070001;
    public static final int progress_fg = 0x7f070002;
    public static final int progress_ram_status = 0x7f070003;
    public static final int progress_ram_usage = 0x7f070004;
    public static final int progressbar_color = 0x7f070005;
    public static final int text_color = 0x7f070006;
    public static final int transparent_thirty = 0x7f070007;
  }
  public static final class dimen {
    public static final int bar_width = 0x7f060003;
    public static final int cocktail_width = 0x7f060000;
    public static final int content_area = 0x7f060004;
    public static final int icon_area = 0x7f060005;
    public static final int icon_padding_fat = 0x7f060006;
    public static final int panel_text_size = 0x7f060001;
    public static final int progress_height = 0x7f060007;
    public static final int progress_margin_bottom = 0x7f060008;
    public static final int reduction = 0x7f060009;
    public static final int small_padding = 0x7f06000a;
    public static final int start_padding = 0x7f06000b;
    public static final int text_view_layout_height = 0x7f06000c;
    public static final int title_area = 0x7f06000d;
    public static final int usage_text_area = 0x7f06000e;
    public static final int usage_text_size = 0x7f060002;
  }
  public static final class drawable {
    public static final int ic_launcher = 0x7f020000;
    public static final int icon_active_apps = 0x7f020001;
    public static final int icon_active_apps_pressed = 0x7f020002;
    public static final int preview_image = 0x7f020003;
    public static final int progressbar_blue = 0x7f020004;
    public static final int ram_icon = 0x7f020005;
  }
  public static final class id {
    public static final int history_chart = 0x7f090005;
    public static final int icon = 0x7f090002;
    public static final int ram_usage_progres = 0x7f090003;
    public static final int ram_usage_progres_1 = 0x7f090000;
    public static final int title_container = 0x7f090001;
    public static final int usage = 0x7f090004;
  }
  public static final class layout {
    public static final int chart_progress_bar = 0x7f030000;
    public static final int panel_layout = 0x7f030001;
    public static final int ram_usage_cocktail_view_fat = 0x7f030002;
  }
  public static final class string {
    public static final int app_name = 0x7f050001;
    public static final int color_picker_colors = 0x7f050002;
    public static final int color_picker_description = 0x7f050003;
    public static final int description = 0x7f050004;
    public static final int label = 0x7f050005;
    public static final int title = 0x7f050000;
    public static final int usage_bar_description = 0x7f050006;
  }
  public static final class style {
    public static final int AppBaseTheme = 0x7f080000;
    public static final int AppTheme = 0x7f080001;
    public static final int ListViewHeaderSeparator = 0x7f080002;
    public static final int SettingsTheme = 0x7f080003;
  }
  public static final class styleable {
    /** Attributes that can be used with a TextViewFrozenFont.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TextViewFrozenFont_frozen_font com.samsung.android.app.ramusagemanager:frozen_font}</code></td><td></td></tr>
           </table>
           @see #TextViewFrozenFont_frozen_font
         */
    public static final int[] TextViewFrozenFont = {
      0x7f010000
    };
    /**
          <p>This symbol is the offset where the {@link com.samsung.android.app.ramusagemanager.R.attr#frozen_font}
          attribute's value can be found in the {@link #TextViewFrozenFont} array.
        @attr name com.samsung.android.app.ramusagemanager:frozen_font
        */
    public static final int TextViewFrozenFont_frozen_font = 0;
  };
  public static final class xml {
    public static final int widget = 0x7f040000;
  }
}
