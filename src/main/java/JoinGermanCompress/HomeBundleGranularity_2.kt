package JoinGermanCompress

/**
 * The signed-in user's info AppCache keeps (sp_key_main_login_user_info).
 */
class HomeBundleGranularity_2
