package com.zalmevex.agilelabs.obtevio.notification.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.List;

/**
 * Broadcast notifications of the retailer: httpStatus "200" on success, the messages under
 * result.params.messageList, and the status block with the failure message.
 */
public class BroadcastNotificationListResponse extends BaseResponseVO {

	private String httpStatus;
	private Result result;
	private Status status;

	public String getHttpStatus() {
		return httpStatus;
	}

	public Result getResult() {
		return result;
	}

	public Status getStatus() {
		return status;
	}

	public static class Result {
		private Params params;

		public Params getParams() {
			return params;
		}
	}

	public static class Params {
		private List<MessageList> messageList;

		public List<MessageList> getMessageList() {
			return messageList;
		}
	}

	/**
	 * One broadcast: its title and text, the start date (parsed by TimeAgoLib) and an optional
	 * attachment link with its type (pdf, image and so on).
	 */
	public static class MessageList {
		private String notificationTitle;
		private String notificationMessage;
		private String startDate;
		private String linkType;
		private String linkUrl;

		public String getNotificationTitle() {
			return notificationTitle;
		}

		public String getNotificationMessage() {
			return notificationMessage;
		}

		public String getStartDate() {
			return startDate;
		}

		public String getLinkType() {
			return linkType;
		}

		public String getLinkUrl() {
			return linkUrl;
		}
	}

	public static class Status {
		private String message;
		private String status;

		public String getMessage() {
			return message;
		}

		public String getStatus() {
			return status;
		}
	}
}
