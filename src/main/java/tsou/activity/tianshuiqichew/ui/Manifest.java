package tsou.activity.tianshuiqichew.ui;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest { 
    /**
     * Permission name kept as a constant for code that checks or requests it.
     */
    public static final class permission {
        public static final String BAIDU_LOCATION_SERVICE="android.permission.BAIDU_LOCATION_SERVICE";
    }
}
