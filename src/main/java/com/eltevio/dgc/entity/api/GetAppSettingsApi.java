/*
 * Carries nothing of its own beyond the reply fields inherited from ResultApi.
 */
package com.eltevio.dgc.entity.api;

public class GetAppSettingsApi extends ResultApi {
}
