package in.obvetix.swipecardlib;

public final class R {
	public static final class styleable {
		public static final int[] SwipeCardView;
		public static final int SwipeCardView_SwipeFlingStyle;
		public static final int SwipeCardView_bottom_swipe_detect = 7;
		public static final int SwipeCardView_left_swipe_detect = 4;
		public static final int SwipeCardView_max_visible = 3;
		public static final int SwipeCardView_min_adapter_stack = 2;
		public static final int SwipeCardView_right_swipe_detect = 5;
		public static final int SwipeCardView_rotation_degrees = 1;
		public static final int SwipeCardView_top_swipe_detect = 6;
		public static final int[] SwipePageView;
		public static final int SwipePageView_SwipeFlingPageStyle;
		public static final int SwipePageView_min_adapter_stack_page = 1;

		static {
			SwipeCardView_SwipeFlingStyle = 0;
			SwipeCardView = new int[] { 2130772488, 2130772489, 2130772490,
					2130772491, 2130772492, 2130772493, 2130772494, 2130772495 };
			SwipePageView_SwipeFlingPageStyle = 0;
			SwipePageView = new int[] { 2130772500, 2130772501 };
		}
	}

	public static final class style {
		public static final int SwipeFling = 2131427573;
	}

	public static final class string {
		public static final int app_name = 2131296360;
	}

	public static final class attr {
		public static final int SwipeFlingPageStyle = 2130772500;
		public static final int SwipeFlingStyle = 2130772488;
		public static final int bottom_swipe_detect = 2130772495;
		public static final int left_swipe_detect = 2130772492;
		public static final int max_visible = 2130772491;
		public static final int min_adapter_stack = 2130772490;
		public static final int min_adapter_stack_page = 2130772501;
		public static final int right_swipe_detect = 2130772493;
		public static final int rotation_degrees = 2130772489;
		public static final int top_swipe_detect = 2130772494;
	}
}
