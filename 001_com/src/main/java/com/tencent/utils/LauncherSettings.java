/*
 * Holds the column names and stored integer codes for a set of database tables, each nested class
 * grouping the constants of one table: app whitelists, promoted apps, feedback, weather,
 * wallpapers, surveys, bitmap analysis results, crashes, usage statistics, classification tags and
 * the launcher items themselves. The classes carry only constants and no behaviour, so code that
 * builds SQL or reads a Cursor must use the string values exactly as written here. Most nested
 * classes implement BaseColumns and so also inherit _ID ("_id") and _COUNT; where their own ID is
 * "_id", the two name the same column. When an integer code is stored in a row, changing its value
 * here changes the meaning of rows already written.
 */
package com.tencent.utils;

import android.provider.BaseColumns;

public class LauncherSettings {

    /**
     * 系统应用白名单
     *
     */
    public static final class SysAppWhiteListColumns {
        /**
         * Unlike most of its siblings, this class does not implement BaseColumns, so ID is its
         * only key-column constant and it inherits no _COUNT.
         */
        public static final String ID = "_id";
        public static final String TITLE = "title";
        public static final String TAGS = "tags";
    }

    /**
     * Rows describe promoted apps: titles and messages for download, icon and app URLs, the
     * package and class names, a version, a default flag and a STATUS column; PACKAGE_NAME and
     * CLASS_NAME use the same column literals as LauncherItemColumns.
     */
    public static final class OperationColums implements BaseColumns {

        public static final String ID = "_id";
        public static final String TITLE = "title";
        public static final String DOWNLOAD_TITLE = "download_title";
        public static final String ICON_URL = "icon_url";
        public static final String APP_URL = "app_url";
        public static final String DOWNLOAD_MSG = "download_msg";
        public static final String CHANNEL = "channel";
        public static final String PACKAGE_NAME = "packageName";
        public static final String CLASS_NAME = "className";
        public static final String APP_VERSION = "app_version";
        public static final String IS_DEFAULT = "is_default";
        public static final String PACKAGE_ID = "package_id";
        public static final String STATUS = "status";
        //广告显示状态
        public static final int RECOMMEND_APP_SHOW = 0;
        public static final int RECOMMEND_APP_HIDE = 1;
        public static final int RECOMMEND_APP_MOVE_DESK = 2;
        public static final int RECOMMEND_APP_NEW = 3;

        //广告操作状态
        public static final int STATUS_OPERATING = 0;
        public static final int STATUS_DOWNLOADED = 1;
        public static final int STATUS_DELETED = 2;
    }

    //内存白名单应用表
    public static final class  MemoryWhiteAppColums{
        /**
         * The field names are mixed case while the column literals are all lower case; SQL sees
         * only the literals, and this class, like the whitelist class above, does not implement
         * BaseColumns.
         */
        public static final String ID = "_id";
        public static final String PackageName = "packagename";
        public static final String IsCanKill = "iscankill";
    }

    // 最新反馈表
    public static final class UserProblemFeedColums {
        public static final String ID = "_id";
        public static final String QQNUM = "qqnum";
        public static final String DATETIME = "datetime";
        public static final String SEND_BY = "sendby";
        public static final String CONTENT = "content";
        /**
         * The constant named STATUS holds the column name "infostatus", so SQL must use that
         * literal; STATUS_NOT_READ and STATUS_READ below are the 0 and 1 codes that share its
         * name.
         */
        public static final String STATUS = "infostatus";
        public static final String REMARK1 = "remark1";
        public static final String REMARK2 = "remark2";
        public static final int STATUS_NOT_READ = 0;
        public static final int STATUS_READ = 1;
        public static final int LIMIT = 100; // 插入记录数限额
        public static final int SEND_BY_USER = 0; //用户反馈状态
        public static final int SEND_BY_OWNER = 1; //客服反馈状态
    }

    public static final class WeatherInfoColumns implements BaseColumns {
        public static final String ID = "_id";
        public static final String CITY_NAME = "city_name";
        /**
         * The column is "day_index" rather than the Java name; a bare index would clash with the
         * SQL keyword INDEX and need quoting.
         */
        public static final String INDEX = "day_index";
        public static final String DAY = "day";
        public static final String WEEK = "week";
        public static final String MAX_T = "max_t";
        public static final String MIN_T = "min_t";
        public static final String WEATHER_INDEX = "weather_index";
        public static final String WEATHER_TEXT = "weather_text";
        public static final String QUERY_TIME = "query_time";
        public static final String AQI = "AQI";
        public static final String AQIDES = "AQIDes";
        public static final String LUNAR_YEAR = "lunar_year";
    }

    public static final class RepeatWallPaperColumns implements BaseColumns {
        /**
         * Each row stores only a file path and its source next to the row key; ID equals the
         * inherited BaseColumns._ID value.
         */
        public static final String ID = "_id";
        public static final String FILEPATH = "file_path";
        public static final String FILESOURCE = "file_source";

    }

    public static final class WallPaperColumns implements BaseColumns {
        public static final String ID = "_id";
        /**
         * WP_ID ("iId") is a separate column from the row key ID ("_id"), so a wallpaper row
         * carries two identifiers.
         */
        public static final String WP_ID = "iId";
        public static final String WP_NAME = "sName";
        public static final String WP_PROTOURL = "sProtoUrl";
        public static final String WP_SIZE = "iSize";
        public static final String WP_AUTHOR = "sAuthor";
        public static final String WP_PREVIEWURL = "sPreviewUrl";
        public static final String WP_THUMBNAILSURL = "sThumbnailsUrl";
        public static final String WP_THEME_ID = "theme_id";
        public static final String WP_ADAPTEDCOLOR = "eAdaptedColor";
        public static final String WP_IS_LOCKSCREEN = "isLockScreen";

        public static final String WP_IS_PROCESSED = "isProcessed";
    }

    public static final class UserCeSurvyColumns implements BaseColumns {
        public static final String ID = "_id";
        public static final String SURVY_ID = "survyId";
        public static final String SURVY_VERSION = "survyVersion";
        public static final String SURVY_TYPE = "survyType";
        public static final String QUESTION = "question";
        /**
         * CHOICE_TYPE maps to the column "optionType", so the Java name and the stored name
         * differ; OPTIONS ("options") is a different column.
         */
        public static final String CHOICE_TYPE = "optionType";
        public static final String OPTIONS = "options";
        public static final String ADVICE_MSG = "adviceMsg";
        public static final String PIC_URL = "picUrl";
        public static final String PICTURE_READY = "picReady";
        public static final String TAIL_SUCC_URL = "tailSuccUrl";
        public static final String TAIL_SUCC_PICURL = "tailSuccPicurl";
        public static final String TAIL_SUCC_TIPS = "tailSuccTips";
        public static final String TAIL_FAIL_URL = "tailFailUrl";
        public static final String TAIL_FAIL_PICURL = "tailFailPicurl";
        public static final String TAIL_FAIL_TIPS = "tailFailTips";
        public static final String ADVICE_TIPS = "adviceTips";
        public static final String HAS_CHECKED = "hasChecked";

    }

    public static final class BitmapAnalyzedResultColumns implements BaseColumns {
        /**
         * ID here is "id", not "_id", so it names a different column from the inherited
         * BaseColumns._ID; CrashColumns does the same.
         */
        public static final String ID = "id";
        public static final String ITEM_KEY = "itemKey";
        public static final String BG_INDEX = "bgIndex";
        /**
         * TOP, BOTTOM, LEFT and RIGHT are four separate columns for the edges of one rectangle,
         * stored next to ITEM_KEY and BG_INDEX.
         */
        public static final String TOP = "top";
        public static final String BOTTOM = "bottom";
        public static final String LEFT = "left";
        public static final String RIGHT = "right";
        public static final String IS_SQUARE = "isSquare";
    }

    public static final class CrashColumns implements BaseColumns {
        /**
         * As in BitmapAnalyzedResultColumns, ID is "id" rather than the inherited "_id".
         */
        public static final String ID = "id";
        public static final String MODEL_TYPE = "model_type";
        /**
         * Model type codes run from 0 to 10 with no gaps; a new module needs a value not yet used,
         * since rows already written keep the number they were stored with.
         */
        public static final int MODEL_TYPE_LAUNCHER            = 0;
        public static final int MODEL_TYPE_BROWSER             = 1;
        public static final int MODEL_TYPE_YIYA                = 2;
        public static final int MODEL_TYPE_REMOTE              = 3;
        public static final int MODEL_TYPE_WALLPAPER           = 4;
        public static final int MODEL_TYPE_LOCKSCREEN          = 5;
        public static final int MODEL_TYPE_WALLPAPER_THUMBNAIL = 6;
        public static final int MODEL_TYPE_THEME               = 7;
        public static final int MODEL_TYPE_WALLPAPER_CROP      = 8;
        public static final int MODEL_TYPE_APPSTORE            = 9;
        public static final int MODEL_TYPE_CLOUD               = 10;
        
        /**
         * CRASH_TYPE and CRASH_STATE map to the plain column names "type" and "state"; only the
         * Java names carry the CRASH_ prefix.
         */
        public static final String CRASH_TYPE  = "type";
        public static final String CRASH_STATE = "state";
        public static final String CRASH_MESSAGE  = "message";
        public static final String COUNT = "count";
        public static final String DATETIME = "datetime";
        public static final String EXTRA = "extra";
        public static final String VERSION_INFO = "version_info";
    }

    public static final class LogStatisticColumns implements BaseColumns {
        public static final String ID = "_id";
        public static final String KEY = "key";
        public static final String TYPE = "type";
        public static final String VALUE0 = "value0";
        public static final String VALUE1 = "value1";
        public static final String VALUE2 = "value2";
        public static final String DATE = "date";
    }

    public static final class TimeStatisticColumns implements BaseColumns {
        public static final String ID = "_id";
        public static final String TYPE = "type";
        public static final String TIME = "time";
        public static final String DATE = "date";
        /**
         * These type codes start at 1, not 0, so a row holding 0 matches none of them.
         */
        public static final int TYPE_FRONT_TIME = 1;
        public static final int TYPE_FIRST_CLASSIFY = 2;
        public static final int TYPE_FIRST_LOAD = 3;
    }

    public static final class LauncherClassificationColumns implements BaseColumns {
        public static final String ID = "_id";
        public static final String TAGS = "tags";
        public static final String PACKAGE = "package";
        public static final String TITLE = "title";
    }

    /**
     * Item表
     */
    public static final class LauncherItemColumns implements BaseColumns {
        /**
         * Each row is one launcher item: CONTAINER, SCREEN, CELLX, CELLY, SPANX and SPANY place
         * it, ITEM_TYPE gives its kind, and the remaining columns hold launch data, usage counters
         * and push and classification flags.
         */
        public static final String ID = "_id";
        public static final String TITLE = "title";
        public static final String PACKAGE_NAME = "packageName";
        public static final String CLASS_NAME = "className";
        public static final String URI = "uri";
        public static final String ICON = "icon";
        public static final String INTENT = "intent";
        public static final String WEBAPP_ID = "webappId";

        /**
         * The folder the item is in. It is one of {@link #CONTAINER_DESKTOP},
         * {@link #CONTAINER_HOTSEAT}, {@link #CONTAINER_THUMBNAIL},
         * {@link #CONTAINER_EDITSPACE}, or a the ID of regular folder.
         * <P>
         * Type: INTEGER
         * </P>
         */
        public static final String CONTAINER = "container";
        /**
         * The special containers are negative and 0 marks an invalid one, so, as the CONTAINER doc
         * says, other values are folder IDs; for example -101 means the hotseat.
         */
        public static final long CONTAINER_INVAILD = 0;

        public static final long CONTAINER_DESKTOP = -100;
        public static final long CONTAINER_HOTSEAT = -101;
        public static final long CONTAINER_THUMBNAIL = -102;
        public static final long CONTAINER_EDITSPACE = -103;

        /**
         * SCREEN, CELLX and CELLY locate the item inside its container, and SPANX and SPANY below
         * give how many cells it covers.
         */
        public static final String SCREEN = "screen";
        public static final String CELLX = "cellX";
        public static final String CELLY = "cellY";

        /**
         * The span on the X co-ordinate of this item
         * <P>
         * Type: INTEGER
         * </P>
         */
        public static final String SPANX = "spanX";

        /**
         * The span on the Y co-ordinate of this item
         * <P>
         * Type: INTEGER
         * </P>
         */
        public static final String SPANY = "spanY";

        /**
         * The type of this item - Should be a normal application, folder,
         * widget, etc. <P> Type: INTEGER </P>
         */
        public static final String ITEM_TYPE = "itemType";
        /**
         * Codes 2 and 3 are absent from this run and are kept below as deprecated constants; a new
         * item type needs a value not yet taken, such as 10.
         */
        public static final int ITEM_TYPE_APPLICATION = 0;
        public static final int ITEM_TYPE_SHORTCUT = 1;
        public static final int ITEM_TYPE_FOLDER = 4;
        public static final int ITEM_TYPE_APPWIDGET = 5;
        public static final int ITEM_TYPE_LAUNCHERWIDGET = 6; //系统桌面小部件
        public static final int ITEM_TYPE_FASTLINK = 7;
        public static final int ITEM_TYPE_PRIVATE_FOLDER = 8;
        public static final int ITEM_TYPE_WXGROUP_FOLDER = 9;

        //废弃数据兼容
        @Deprecated
        public static final int ITEM_TYPE_WEBAPP = 2;
        @Deprecated
        public static final int ITEM_TYPE_BOOKMARK = 3;


        public static final String IS_DEFAULT = "isDefault";
        public static final String IS_NEW_INSTALL = "isNewInstall";
        public static final String APPWIDGET_ID = "appWidgetId";
        public static final String START_TIMES = "startTimes";
        public static final String LAST_START_TIME = "lastStartTime";
        public static final String APP_VERSION = "appVersion";
        /**
         * APP_TYPE holds one of the three APP_TYPE_ codes declared just below it.
         */
        public static final String APP_TYPE = "appType";
        public static final int APP_TYPE_SYSTEM = 0;
        public static final int APP_TYPE_DOWNLOADED = 1;
        public static final int APP_TYPE_UPDATED_SYSTEM = 2;
        public static final String UNABLE_REMOVE = "unableRemove";

        //推送来了新的应用的标记该字段：表示是否需要提示已推荐
        public static final String IS_PUSH_PROMPTED = "isPushPrompted";

        //推送的item的类型
        public static final String PUSH_ITEM_TYPE = "pushItemType";

        //推送的item的id
        public static final String PUSH_ITEM_ID = "pushItemId";
        public static final String PUSH_ITEM_OWNER_ID = "pushItemOwnerId";
        //推送显示给用户的消息
        public static final String PUSH_MESSAGE = "pushMessage";
        public static final String PUSH_ITEM_SOURCE = "pushItemSource";

        // isOperating 标志广告是否需要
        public static final String IS_OPERATING = "isOperating";

        //是否排除智能分类显示
        public static final String EXCLUDE_CLASSIFICATION = "excludeClassification";
        public static final String ENABLED = "enabled";

        //分组文件夹 标签
        public static final String TAGS = "tags";

        /**
         * ICON_TYPE takes the ICON_TYPE_ codes declared after INNER_TITLE below.
         */
        public static final String ICON_TYPE = "iconType";
        //放到HOTSEAT中而不是分分类文件夹中的item
        public static final String INNER_TITLE = "innerTitle";

        public static final int ICON_TYPE_NONE = 0;//允许没有
        public static final int ICON_TYPE_BITMAP = 1;//只有bitmap类型，代表不允许没有图标
    }
}
