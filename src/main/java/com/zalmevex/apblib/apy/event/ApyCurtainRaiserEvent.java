/*
 * Bus event wrapping an ApyCurtainRaiserResponse, posted by the config task on both success and
 * failure.
 */
package com.zalmevex.apblib.apy.event;

import com.zalmevex.apblib.apy.response.ApyCurtainRaiserResponse;
import com.zalmevex.apblib.event.BusEvent;

public class ApyCurtainRaiserEvent extends BusEvent<ApyCurtainRaiserResponse> {
	public ApyCurtainRaiserEvent(ApyCurtainRaiserResponse data) {
		super(data);
	}
}
