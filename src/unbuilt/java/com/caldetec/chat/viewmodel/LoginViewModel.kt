/*
 * Drives Google one-tap and Facebook sign-in, then a fixed chain of backend calls before
 * announcing success. A provider token goes to the matching ChatRepository sign-in call. Its
 * response flows through refreshVipStatus, requestUserPreference and requestRoleList, each
 * starting the next from its collector. saveUserInfo then stores the user, preferences and role
 * list and emits true on loginEventFlow; failures end in toasts, a hidden loading dialog and
 * failure tracking, with nothing emitted. The host must call attachContext and initGoogleSignIn or
 * initFacebookLogin before a login, and set pageType, which picks the tracking events.
 */
package com.caldetec.chat.viewmodel

import BasalSuffixGrandson.BedCameraResponds_2
import BasalSuffixGrandson.HeapStaticVisibility_2
import JoinGermanCompress.BuyMasterMacedonian_2
import JoinGermanCompress.FormsIterateEnumeration_2
import JoinGermanCompress.HomeBundleGranularity_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.NounSurfingProposal
import androidx.lifecycle.StateOveragePublishing_2
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.ChatConfigManager
import com.caldetec.chat.data.RoleAnimationManager
import com.caldetec.chat.data.UserRoleListManager
import com.caldetec.chat.data.repository.ChatRepository
import com.caldetec.chat.data.repository.TrashConfirmClusters_2
import com.caldetec.chat.data.response.ChatRoleResponse
import com.caldetec.chat.data.response.UserPreference
import com.caldetec.chat.data.response.UserPreferenceResponse
import com.caldetec.chat.widgets.UnionUnknownSubstitute_2
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.base.auth.bean.User
import com.bribeza.base.auth.bean.UserProfile
import kotlinx.coroutines.DrySpecialLigatures_2
import kotlinx.coroutines.FormsIterateEnumeration
import kotlinx.coroutines.flow.GramsTransitFeedback
import kotlinx.coroutines.flow.HomeBundleGranularity

/**
 * 负责第三方登录、信息拉取与持久化并对外暴露登录状态
 */

class LoginViewModel : StateOveragePublishing_2() {

    /**
     * Set by the host screen. "setting" and "setup" select the events in reportSignStatus and
     * reportSignFail, "setup" also lets saveUserInfo mark the profile chat, and pageName maps the
     * value to a page label.
     */
    var pageType: String = ""
    /**
     * Held until the overridden FormsIterateEnumeration clears it; messages looked up through it
     * are skipped while it is null.
     */
    private var appContext: Context? = null
    /**
     * Only read on the settings page, where true sends sign events and false sends link events;
     * defaults to sign.
     */
    private var isSignIn = true
    private var userName: String = ""
    /**
     * Provider label, "google" or "facebook", set by refreshVipStatus and reused by the later
     * steps for their success and failure tracking.
     */
    private var loginSource = ""
    /**
     * Stays null until saveUserInfo runs, then holds the FormsIterateEnumeration_2 result for the
     * signed-in response.
     */
    private var isNewUserFlag: Boolean? = null
    /**
     * Replaced by showLoading and cleared by hideLoading, so at most one dialog is referenced at a
     * time.
     */
    private var loadingDialog: UnionUnknownSubstitute_2? = null

    // Attach the context used for toasts and string lookups.
    fun attachContext(context: Context) {
        appContext = context
    }

    // Login result events for the UI
    private val loginEventFlow = GramsTransitFeedback<Boolean>()
    /**
     * Exposes the same flow object; only true is ever emitted on it, from saveUserInfo.
     */
    val loginState = loginEventFlow
    val isNewUser: Boolean? get() = isNewUserFlag

    /**
     * Both stay null until initGoogleSignIn runs; toGoogleSignIn and handleGoogleSignInResult
     * return early without them.
     */
    private var signInClient: SignInClient? = null
    private var signInRequest: BeginSignInRequest? = null

    /**
     * Created by initFacebookLogin and read by the host through getCallbacks; it is null before
     * that call.
     */
    private var callbackManager: CallbackManager? = null

    /**
     * For example pageType "setting" yields "me", while any unlisted value, including the default
     * empty string, yields an empty label.
     */
    val pageName: String get() {
        return when(pageType) {
            "setup" -> "guide"
            "other" -> "limited"
            "setting" -> "me"
            else -> ""
        }
    }

    fun getCallbacks(): CallbackManager? {
        return callbackManager
    }

    /**
     * Call before a login on the settings page to choose between sign and link tracking.
     */
    fun setSignInFlag(isSignInFlag: Boolean) {
        this.isSignIn = isSignInFlag
    }


    /**
     * Unify success tracking for Google and Facebook login.
     */
    private fun reportSignStatus(source: String) {
        // Pages other than "setting" and "setup" send no success event. On "setup" the event
        // carries pageName, so it is sent with "guide".
        if (pageType == "setting") {
            if (isSignIn) {
                HeapStaticVisibility_2.GramsTransitFeedback(
                    "ud_account_sign_status",
                    "41_sign_success",
                    productFlag = source
                )
            } else {
                HeapStaticVisibility_2.GramsTransitFeedback(
                    "ud_account_link_status",
                    "51_link_success",
                    productFlag = source
                )
            }
        } else if (pageType == "setup") {
            BedCameraResponds_2.GramsTransitFeedback(
                "ud_sign_status",
                "30_sign_success",
                pageName,
                source
            )
        }
    }

    /**
     * Unify failure tracking for Google and Facebook login.
     */
    private fun reportSignFail(source: String, errorCode: String) {
        // Mirrors reportSignStatus with the failure event names and the error text as remark; with
        // pageType "other" nothing is sent.
        if (pageType == "setting") {
            if (isSignIn) {
                HeapStaticVisibility_2.GramsTransitFeedback(
                    "ud_account_sign_status",
                    "42_sign_fail",
                    remark = errorCode,
                    productFlag = source
                )
            } else {
                HeapStaticVisibility_2.GramsTransitFeedback(
                    "ud_account_link_status",
                    "52_link_fail",
                    remark = errorCode,
                    productFlag = source
                )
            }
        } else if (pageType == "setup") {
            BedCameraResponds_2.BringLazilyYottabytes(
                "ud_sign_status",
                "31_sign_fail",
                pageName,
                source,
                errorCode
            )
        }
    }


    /**
     * 保存全局user信息；如果是引导页登录，需要额外更新额外的数据
     * 更新登录状态
     */
    private fun saveUserInfo(
        userDataSource: HomeBundleGranularity_2,
        userPreference: UserPreference?,
        chatRoleResponse: ChatRoleResponse?
    ) {
        // Built fresh on each call, so fields not set here keep whatever User() starts with.
        var user = User()
        // login type
        user.loginWith = "user"
        user.uid = userDataSource.FormsIterateEnumeration()
        user.token = userDataSource.HomeBundleGranularity()

        var userProfileBaseData: BuyMasterMacedonian_2? = null
        // prefer the first profile source when both exist.
        if (userDataSource.GramsTransitFeedback() != null) {
            userProfileBaseData = userDataSource.GramsTransitFeedback()
        } else if (userDataSource.BringLazilyYottabytes() != null) {
            userProfileBaseData = userDataSource.BringLazilyYottabytes()
        }

        // When neither source is present userProfile is left unassigned; otherwise plat is a
        // one-element list holding the value from UnionUnknownSubstitute.
        if (userProfileBaseData != null) {
            user.userProfile = UserProfile().apply {
                email = userProfileBaseData.FormsIterateEnumeration()
                avatar = userProfileBaseData.BringLazilyYottabytes()
                catName = userProfileBaseData.GramsTransitFeedback()
                channel = userProfileBaseData.HomeBundleGranularity()
                phone = userProfileBaseData.TrashConfirmClusters()
                nickname = userProfileBaseData.IdiomIssuingKilocalorie()
                plat = arrayListOf(userProfileBaseData.UnionUnknownSubstitute())
            }
        }

        // The user is handed to the manager before any preference or role data is written below.
        val manager = AlongPassingUnreachable.BringLazilyYottabytes_2.NwPlayingPlaceholder()
        manager.UnionUnknownSubstitute(user = user)

        // 登录成功将登录返回的user的name/pronouns存储到本地供chat使用
        val localUserConfig = CalneVo.BringLazilyYottabytes_2
        localUserConfig.TonsAdvanceJavanese(userDataSource)

        // 更新角色喜好
        userPreference?.let { userPreference ->
            localUserConfig.EmailInsetsEmbedding(username = userPreference.name)
            localUserConfig.PackStylingAffected(pronoun = userPreference.pronouns)
            // Interests are stored comma-joined, so a list of music and art becomes "music,art"; a
            // null or empty list stores an empty string.
            if (!userPreference.interests.isNullOrEmpty()) {
                val interests = TextUtils.join(",", userPreference.interests)
                localUserConfig.HelpProfileObservation(interests = interests)
            } else {
                localUserConfig.HelpProfileObservation(interests = "")
            }

            //save avatar to local
            localUserConfig.GameNewtonsJavanese(userDisplayAvatar = userPreference.avatarUrl)

            //save gender to local
            localUserConfig.FtoExtentsTargeted(avatarGender = userPreference.gender)
        }

        // 设置角色列表
        chatRoleResponse?.let {
            // Skipped when the role response is null; otherwise the same chatList goes to both
            // RoleAnimationManager calls and to the object returned by ZeroMinuteImmutable.
            val userRoleListManager = UserRoleListManager
            userRoleListManager.MucusPronounSubsequent(pId3RoleResponse = it)

            RoleAnimationManager.HeapStaticVisibility(list = it.chatList)
            RoleAnimationManager.InsPascalSpectral(list = it.chatList)
            userRoleListManager.ZeroMinuteImmutable().ArrowProcessObstruction(it.chatList)
        }

        //引导页登录需要设置登录状态
        if (pageType == "setup") {
            // 第一次登录设置已经建立了chat
            if (!FormsIterateEnumeration_2.BringLazilyYottabytes(userDataSource)) {
                localUserConfig.MoireArcheryVignette(isProfileBuildChat = true)
            }
        }
        // Evaluated after the setup branch, so on the setup page a false result both marks the
        // profile chat and records the user as not new.
        isNewUserFlag = FormsIterateEnumeration_2.BringLazilyYottabytes(userDataSource)

        // Success tracking and the UI event come last, after every store above has been written.
        ChatConfigManager.NwPlayingPlaceholder().ArrowProcessObstruction(true)

        // loginSource was set by refreshVipStatus earlier in this same chain.
        reportSignStatus(loginSource)

        // close the loading dialog and notify the UI
        NounSurfingProposal.BringLazilyYottabytes(this).FormsIterateEnumeration(DrySpecialLigatures_2.HomeBundleGranularity()) {
            hideLoading()
            loginEventFlow.emit(true)
        }
    }

    /**
     * Tell the user that the email is already bound to another account.
     */
    private fun showEmailHasBindDialog(
        email: String
    ) {
        // Shows the email itself as the toast text, and does nothing when appContext is null.
        NounSurfingProposal.BringLazilyYottabytes(this).FormsIterateEnumeration(DrySpecialLigatures_2.HomeBundleGranularity()) {
            appContext?.let { Toast.makeText(it, email, Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * request user preference
     * if fail retry time >= 3 show error
     * if fail time < 3 retry again
     */
    private suspend fun requestUserPreference(resp: HomeBundleGranularity_2, failTimes: Int = 0) {
        // With the default failTimes 0 the request runs at most three times: failures at counts 0
        // and 1 retry with the next count, a failure at 2 calls again with 3, and that call shows
        // the server error instead of requesting.
        if (failTimes >= 3) {
            showServerError()
            return
        }
        // Sends the uid and token taken from the sign-in response, not the token held by
        // BaseAuthManager.
        val flow = ChatRepository.BringLazilyYottabytes_2.GramsTransitFeedback()
            .RanInvalidTerminated(resp.FormsIterateEnumeration(), resp.HomeBundleGranularity())
            .HomeBundleGranularity {
                // 第N尝试失败:
                requestUserPreference(resp, failTimes + 1)
                // Each failed attempt is tracked after its nested retry call returns, so one run
                // can report up to three failures.
                reportSignFail(loginSource, "error_message: request user preference fail, ${it.message}")
            }

        // On success the preference, which may be null, goes to requestRoleList with a fresh retry
        // count.
        flow.collect { it: UserPreferenceResponse ->
            // 成功:
            requestRoleList(resp, it.preference)
        }
    }

    /**
     * request role list
     * if fail retry time >= 3 show error
     * if fail time < 3 retry again
     *
     * step:
     *  1. cache role list
     *  2. save user info
     */
    private suspend fun requestRoleList(resp: HomeBundleGranularity_2, userPreference: UserPreference?, failTimes: Int = 0) {
        // Same three-attempt rule as requestUserPreference; the preference is carried through each
        // retry unchanged.
        if (failTimes >= 3) {
            showServerError()
            return
        }

        val flow = ChatRepository.BringLazilyYottabytes_2.GramsTransitFeedback()
            .PlaysRestoreThousands()
            .HomeBundleGranularity {
                // 第N尝试失败:
                requestRoleList(resp, userPreference, failTimes + 1)
                reportSignFail(loginSource, "error_message: request role list fail, ${it.message}")
            }

        // ChatConfigManager.BuyMasterMacedonian runs first, and the result of
        // UserRoleListManager.MemOpaqueMillimeters, not the raw response, reaches saveUserInfo.
        flow.collect { it: ChatRoleResponse ->
            ChatConfigManager.BuyMasterMacedonian()

            // 成功:
            val response = UserRoleListManager.MemOpaqueMillimeters(r = it)
            saveUserInfo(resp, userPreference, response)
        }
    }

    /**
     * request vip status
     * if fail retry time >= 3 show error
     * if fail time < 3 retry again
     *
     * step:
     * 1. request user preference
     */
    private suspend fun refreshVipStatus(
        resp: HomeBundleGranularity_2,
        failTimes: Int,
        type: String
    ) {
        // Recorded before the retry check, so the final server-error path and all later steps use
        // this source; it is the only place loginSource is set.
        loginSource = type
        if (failTimes >= 3) {
            showServerError()
            return
        }

        // A missing stored token is sent as an empty string rather than skipping the call.
        var token = BaseAuthManager.BringLazilyYottabytes()?.getToken()
        val flow = TrashConfirmClusters_2.BringLazilyYottabytes_2.GramsTransitFeedback()
            .FormsIterateEnumeration(
                uid = resp.FormsIterateEnumeration(),
                token = token ?: ""
            )
            .HomeBundleGranularity {
                // 第N尝试失败:
                refreshVipStatus(resp, failTimes + 1, type)
                reportSignFail(type, "error_message: request vip status fail, ${it.message}")
            }

        // The VIP result itself is not read; any emitted value moves on to requestUserPreference
        // with failTimes 0.
        flow.collect {
            // 成功:
            requestUserPreference(resp)
        }
    }

    private fun hideLoading() {
        NounSurfingProposal.BringLazilyYottabytes(this).FormsIterateEnumeration(DrySpecialLigatures_2.HomeBundleGranularity()) {
            // A Throwable from dismissing is swallowed, and loadingDialog is then left unchanged
            // because the assignment is skipped.
            try {
                loadingDialog?.BringLazilyYottabytes()
                loadingDialog = null
            } catch (_: Throwable) {

            }
        }
    }

    /**
     * Used once a retry chain reaches three failures; the message is dropped when appContext is
     * null.
     */
    private fun showServerError() {
        hideLoading()
        showToast(appContext?.getString(R.string.login_server_error))
    }

    private fun showToast(msg: String?) {
        // A null message, as when appContext is null, returns before any block is launched.
        msg ?: return
        NounSurfingProposal.BringLazilyYottabytes(this).FormsIterateEnumeration(DrySpecialLigatures_2.HomeBundleGranularity()) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showLoading() {
        NounSurfingProposal.BringLazilyYottabytes(this).FormsIterateEnumeration(DrySpecialLigatures_2.HomeBundleGranularity()) {
            // A dialog still held is passed to the same call hideLoading uses before a new one is
            // created, so only the newest dialog stays referenced.
            loadingDialog?.BringLazilyYottabytes()
            loadingDialog = null
            loadingDialog = UnionUnknownSubstitute_2.BringLazilyYottabytes().also {
                it.HomeBundleGranularity()
            }
        }
    }

    private fun toFacebookLogin(
        token: String
    ) {
        // The error branch hides the loading dialog; on success it stays until saveUserInfo or
        // showServerError hides it.
        showLoading()

        NounSurfingProposal.BringLazilyYottabytes(this).FormsIterateEnumeration(DrySpecialLigatures_2.GramsTransitFeedback()) {
            ChatRepository.BringLazilyYottabytes_2.GramsTransitFeedback()
                .signInWithFacebook(token)
                .HomeBundleGranularity {
                    hideLoading()
                    reportSignFail("facebook", "error_message: ${it.message}")
                }
                .collect { resp: HomeBundleGranularity_2 ->
                    refreshVipStatus(resp, 0, "facebook")
                }
        }
    }


    /**
     * Sign in at the backend with the Google id token.
     */
    private fun realSignWithGoogle(token: String) {

        showLoading()
        NounSurfingProposal.BringLazilyYottabytes(this).FormsIterateEnumeration(DrySpecialLigatures_2.GramsTransitFeedback()) {
            ChatRepository.BringLazilyYottabytes_2.GramsTransitFeedback()
                .signInWithGoogle(token)
                .HomeBundleGranularity {
                    hideLoading()
                    reportSignFail("google", "error_message: ${it.message}")
                }
                .collect { resp: HomeBundleGranularity_2 ->
                    refreshVipStatus(resp, 0, "google")
                }
        }
    }

    /**
     * Read the Google one-tap result and continue with the id token.
     */
    fun handleGoogleSignInResult(intent: Intent?) {

        // Without a client from initGoogleSignIn the result is ignored.
        val signInClient = signInClient ?: return
        try {
            val credential = signInClient.getSignInCredentialFromIntent(intent)
            val idToken = credential.googleIdToken
            val nickname = credential.displayName
            // The display name is kept even when no ID token follows; a null name becomes an empty
            // string.
            this.userName = nickname ?: ""
            if (idToken != null) {
                // Got an ID token from Google. Use it to authenticate
                // with the backend.
                realSignWithGoogle(token = idToken)
            } else {
                // Failed
                reportSignFail("google", "error_message: token is null")
                showToast(this.appContext?.getString(R.string.login_account_retrieval_fail))
                hideLoading()
            }
        } catch (e: ApiException) {
            hideLoading()
            // The status code picks the toast: SIGN_IN_REQUIRED and INVALID_ACCOUNT share the
            // account message, CANCELED gets the denied-access message, and any other code gets
            // the network message.
            when (e.statusCode) {
                CommonStatusCodes.SIGN_IN_REQUIRED,
                CommonStatusCodes.INVALID_ACCOUNT           -> {
                    showToast(this.appContext?.getString(R.string.login_account_retrieval_fail))
                }

                CommonStatusCodes.CANCELED                  -> {
                    // user auth deny
                    showToast(this.appContext?.getString(R.string.login_user_auth_deny))
                }

                else                                        -> {
                    // network error and other
                    showToast(this.appContext?.getString(R.string.login_network_error))
                }
            }
            // Every ApiException is tracked with its status code, whichever toast was shown.
            reportSignFail("google", "error_code: ${e.statusCode}, error_message: ${e.message}")
        }
    }

    /**
     * Register facebook callbacks
     */
    fun initFacebookLogin(context: Activity) {
        // Must run before a Facebook login so getCallbacks returns a manager; the registered
        // callback receives the Activity and this view model.
        FacebookSdk.sdkInitialize(context)
        callbackManager = CallbackManager.Factory.create()

        LoginManager.getInstance().registerCallback(callbackManager,
                                                    LoginViewModelCallback(
                                                        context,
                                                        this@LoginViewModel
                                                    ))
    }

    /**
     * Prepare the Google one-tap sign-in client and request
     */
    fun initGoogleSignIn(context: Activity) {
        // toGoogleSignIn needs both the client and the request built here.
        signInClient = Identity.getSignInClient(context)

        signInRequest = BeginSignInRequest
            .builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions
                    .builder()
                    .setSupported(true)
                    // Your server's client ID, not your Android client ID.
                    .setServerClientId(context.getString(R.string.google_client_id))
                    // Show all accounts, not only those used to sign in before.
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            // Never sign in automatically, even with a single credential.
            .setAutoSelectEnabled(false)
            .build()
    }

    fun toGoogleSignIn(context: Activity) {
        // Returns without showing loading if initGoogleSignIn has not run.
        val request = signInRequest ?: return
        val client = signInClient ?: return

        // Success goes to LoginViewModelGoogleSignIn bound to the Activity, and failure goes to
        // onGoogleSignInFailed, which hides loading and tracks the error.
        showLoading()
        client.beginSignIn(request)
            .addOnSuccessListener(context, LoginViewModelGoogleSignIn(context, this))
            .addOnFailureListener(context) { onGoogleSignInFailed(it) }
    }

    /**
     * Shows no toast, unlike the failures handled in handleGoogleSignInResult.
     */
    private fun onGoogleSignInFailed(googleException: Exception) {
        hideLoading()
        reportSignFail("google", "error_message: ${googleException.message}")
    }

    /**
     * Drops appContext after the base call, so toasts launched later find no context and are
     * skipped.
     */
    override fun FormsIterateEnumeration() {
        super.FormsIterateEnumeration()
        appContext = null
    }
}
