/*
 * Response wrapper pairing an ErrorBean with an untyped result, so callers must check and cast
 * whatever result holds before use.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

public class ResponseGlobalBean {
		
		private ErrorBean error;
		
		private Object result;

		public ErrorBean getError() {
			return error;
		}

		public Object getResult() {
			return result;
		}

		public void setError(ErrorBean error) {
			this.error = error;
		}

		public void setResult(Object result) {
			this.result = result;
		}
		
		
}
