/*
 * Lists the recommendation kinds. RecommendFuncRepo builds preference keys from the constant names
 * ("recommend_" plus the name), so renaming NETWORK_VELOCITY or SECURITY_CHECK loses their stored
 * counters.
 */
package com.selvovo.rapid.alpha.drill.lite.function.recommend

/**
 * Every constant here keeps the default source, and NOTIFICATION_CLEAN passes the same value
 * explicitly. In these files only NETWORK_VELOCITY, VIRUS_KILLING and SECURITY_CHECK are acted on.
 */
enum class ResultType(val source: String = "") {
    /**
     * 网络评分
     */
    NETWORK_SCORE_EVALUATION,

    /**
     * 网速测试
     */
    NETWORK_VELOCITY,

    /**
     * 摄像头检测
     */
    CAMERA_DETECTION,

    /**
     * 网络侦测
     */
    NETWORK_DEVICES,

    /**
     * 信号增强
     */
    SIGNAL_ENHANCEMENT,

    /**
     * 网络优化
     */
    NETWORK_OPT,

    /**
     * 清理垃圾
     */
    CLEAN_GARBAGE,

    /**
     * 病毒查杀
     */
    VIRUS_KILLING,

    /**
     * 微信专清
     */
    CLEAN_WE_CHAT,

    /**
     * 视频专清
     */
    CLEAN_VIDEO,

    /**
     * 安全检测
     */
    SECURITY_CHECK,

    /**
     * 驱散泄水
     */
    DASHING_DRAIN_AWAY_WATER,

    /**
     * 超强省电
     */
    SUPER_POWER_SAVE,

    BATTERY_OPTIMIZING,

    /**
     * 加速
     */
    ACC_SPEED,

    /**
     * 硬件加速
     */
    HARDWARE_ACC,

    /**
     * 深度加速
     */
    DEEP_ACC,

    /**
     * 安全优化
     */
    SEC_OPT,

    /**
     * 手机体检
     */
    DOCTOR,

    /**
     * 频道优选
     */
    CHANNEL,

    /**
     * 流量状态
     */
    TRAFFIC_STATE,

    /**
     * 号码查询
     */
    PHONE_NUMBER_QUERY,

    /**
     * 检查辐射
     */
    CHECK_RADIATION,

    BATTERY_OPT,

    NOTIFICATION_CLEAN(""),

    /**
     * 免费连接
     */
    FREE_CONNECT,

    /**
     * 手机管家
     */
    PHONE_MANAGER,
}
