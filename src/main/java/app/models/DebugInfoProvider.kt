/*
 * Builds one snapshot of build, platform, SDK and endpoint details when the object is constructed
 * and exposes it as a read-only StateFlow; nothing in this class replaces the value later.
 * Separately, fetchAdIds collects advertising identifiers from Google Play services, Huawei
 * services and Adjust's Amazon lookup on each call.
 */
package app.models

import android.content.Context
import com.adjust.sdk.Adjust
import com.braze.Braze
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.huawei.hms.common.util.AGCUtils
import com.belmenix.app.entities.domain.base.DistributionPlatform
import app.models.interfaces.SettingsModel
import okhttp3.HttpUrl
import app.logging.Logger
import app.util.currentCountry
import app.util.isGmsAvailable
import app.util.isHmsAvailable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DebugInfoProvider internal constructor(
	private val context: Context,
	private val gmsConfig: HttpUrl,
	private val hmsConfig: HttpUrl,
	private val settings: SettingsModel,
) {
	/**
	 * The initializer runs createDebugInfo during construction and needs the constructor
	 * parameters; it must stay above debugInfoFlow, which reads this field while the object
	 * initializes.
	 */
	private val debugInfoState: MutableStateFlow<DebugInfo> = MutableStateFlow(
		value = createDebugInfo()
	)

	val debugInfoFlow: StateFlow<DebugInfo> = debugInfoState.asStateFlow()

	/**
	 * Every ID is nullable and defaults to null, and null means that source gave no ID.
	 */
	data class AdIdsHolder(
		val gaid: String? = null,
		val oaid: String? = null,
		val amazonAdId: String? = null,
	)

	internal fun fetchAdIds(): AdIdsHolder {
		// takeIf turns a false availability flag into null, so each client is only called when its
		// services are present. The Google client blocks and rejects calls on the main thread.
		val adIdsHolder = AdIdsHolder(
			gaid = context.isGmsAvailable.takeIf { it }
				?.let { AdvertisingIdClient.getAdvertisingIdInfo(context) }
				?.id,
			oaid = context.isHmsAvailable.takeIf { it }
				?.let { com.huawei.hms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context) }
				?.id,
			amazonAdId = Adjust.getAmazonAdId(context),
		)
		Logger.log("Fetched Ad Ids: $adIdsHolder")
		return adIdsHolder
	}

	private fun createDebugInfo(): DebugInfo {
		val brazeInstance = Braze.getInstance(context)
		return DebugInfo(
			appVersion = "3.6.2",
			versionNumber = 992,
			packageName = context.packageName,
			isGMS = context.isGmsAvailable,
			isHMS = context.isHmsAvailable,
			country = currentCountry().licenseKey,
			fakedDistributionPlatform = settings.distributionPlatform,
			targetBranch = "release/3.6.2",
			debugMinifyEnabled = false,
			hmsAppID = AGCUtils.getAppId(context),
			brazeDebugString = "UserId: ${brazeInstance.currentUser?.userId}",
			currentAPIBaseUrl = gmsConfig.toString(),
			currentSignalRUrl = hmsConfig.toString(),
		)
	}

	data class DebugInfo(
		val appVersion: String,
		val versionNumber: Int,
		val packageName: String,
		val isGMS: Boolean,
		val isHMS: Boolean,
		val country: String,
		val fakedDistributionPlatform: DistributionPlatform?,
		val targetBranch: String,
		val debugMinifyEnabled: Boolean,
		val hmsAppID: String,
		val brazeDebugString: String,
		val currentAPIBaseUrl: String,
		val currentSignalRUrl: String,
	)
}
