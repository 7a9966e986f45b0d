/*
 * Place-order answer that carries only the fields inherited from BaseResponse.
 */
package com.brimero.adi.models.responses;

import androidx.annotation.Keep;

@Keep
public class PlaceOrderResponse extends BaseResponse {
}
