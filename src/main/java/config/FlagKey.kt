package config

/**
 * Remote-config flags; [key] is the name in the defaults XML (res/xml/remote_config_defaults.xml).
 */
enum class FlagKey(val key: String) {
    IS_AD_STICKERS_EXPORTED("is_ad_stickers_exported"),
    IS_AD_STICKER_CREATED("is_ad_sticker_created"),
    IS_REMOVE_BG_AI_ENABLED("is_remove_bg_ai_enabled"),
}
