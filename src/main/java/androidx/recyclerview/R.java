package androidx.recyclerview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int fastScrollEnabled = 0x7f0401d7;

    public static final int fastScrollHorizontalThumbDrawable = 0x7f0401d8;

    public static final int fastScrollHorizontalTrackDrawable = 0x7f0401d9;

    public static final int fastScrollVerticalThumbDrawable = 0x7f0401da;

    public static final int fastScrollVerticalTrackDrawable = 0x7f0401db;

    public static final int layoutManager = 0x7f04027c;

    public static final int recyclerViewStyle = 0x7f0403b8;

    public static final int reverseLayout = 0x7f0403bf;

    public static final int spanCount = 0x7f04040e;

    public static final int stackFromEnd = 0x7f04041d;

    private attr() {}
  }

  public static final class dimen {
    public static final int fastscroll_default_thickness = 0x7f070097;

    public static final int fastscroll_margin = 0x7f070098;

    public static final int fastscroll_minimum_range = 0x7f070099;

    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700a3;

    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700a4;

    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700a5;

    private dimen() {}
  }

  public static final class id {
    public static final int item_touch_helper_previous_elevation = 0x7f09014e;

    private id() {}
  }

  public static final class styleable {
    /**
     * Attributes that can be used with a RecyclerView; the RecyclerView_* constants below are
     * indices into this array.
     */
    public static final int[] RecyclerView = {
      0x010100c4, 0x010100eb, 0x010100f1, 0x7f0401d7, 0x7f0401d8, 0x7f0401d9, 0x7f0401da,
      0x7f0401db, 0x7f04027c, 0x7f0403bf, 0x7f04040e, 0x7f04041d
    };

    public static final int RecyclerView_android_clipToPadding = 1;

    public static final int RecyclerView_android_descendantFocusability = 2;

    public static final int RecyclerView_android_orientation = 0;

    public static final int RecyclerView_fastScrollEnabled = 3;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;

    public static final int RecyclerView_layoutManager = 8;

    public static final int RecyclerView_reverseLayout = 9;

    public static final int RecyclerView_spanCount = 10;

    public static final int RecyclerView_stackFromEnd = 11;

    private styleable() {}
  }
}
