/*
 * Carries nothing of its own beyond the reply fields inherited from ResultApi.
 */
package com.eltevio.dgc.entity;

import com.eltevio.dgc.entity.api.ResultApi;

public class CreditScoreApi extends ResultApi {
}
