/*
 * Lists the function kinds a recommendation can point to, each carrying a source string that
 * defaults to empty.
 */
package com.selvovo.rapid.drill.function.recommend

/**
 * Four constants set a non-empty source; NOTIFICATION_CLEAN passes an empty string explicitly, and
 * the rest keep the default.
 */
enum class ResultType(val source: String="") {

    NONE,

    //******网络类型*******//

    //网络评分检测
    NETWORK_SCORE_EVALUATION,

    //测试网络速度
    NETWORK_VELOCITY("speed_test_page"),

    CAMERA_DETECTION,

    //网络设备检测
    NETWORK_DEVICES("network_devices"),

    //信号增强, 网络连接
    SIGNAL_ENHANCEMENT,

    NETWORK_OPT,

    //******内存类型*******//

    //手机清垃圾
    CLEAN_GARBAGE,

    //查杀病毒
    VIRUS_KILLING,

    //清理微信专用垃圾
    CLEAN_WE_CHAT,

    CLEAN_VIDEO,

    //网络安全检测
    SECURITY_CHECK,

    DASHING_DRAIN_AWAY_WATER,

    //省电
    SUPER_POWER_SAVE,

    //电池优化
    BATTERY_OPTIMIZING,

    ACC_SPEED,

    HARDWARE_ACC,

    DEEP_ACC,

    SEC_OPT,

    DOCTOR,

    CHANNEL,

    TRAFFIC_STATE,

    PHONE_NUMBER_QUERY,

    //辐射检测
    CHECK_RADIATION("radiation_check"),

    BATTERY_OPT,

    NOTIFICATION_CLEAN(""),

    //wifi连接
    FREE_CONNECT("connect_free"),

    //手机管家
    PHONE_MANAGER
}
