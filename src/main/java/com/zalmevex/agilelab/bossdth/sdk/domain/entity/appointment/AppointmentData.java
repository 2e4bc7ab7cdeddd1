/*
 * A Gson-mapped installation appointment holding a date, an engineer name and a time slot. Each is
 * a string under an installation-prefixed JSON key, set through the constructor or setters and
 * read back unchanged.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.appointment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppointmentData implements Serializable {

	@SerializedName("installationAppointmentDate")
	private String appointmentDate;

	@SerializedName("installationEngineerName")
	private String engineerName;

	@SerializedName("installationTimeSlot")
	private String timeSlotId;

	/**
	 * Arguments come in the order engineer, date, slot, which differs from the field order.
	 * Because all three are strings, passing them in field order swaps values without any compile
	 * error.
	 */
	public AppointmentData(String engineerName, String appointmentDate, String timeSlotId) {
		this.engineerName = engineerName;
		this.appointmentDate = appointmentDate;
		this.timeSlotId = timeSlotId;
	}

	public String getAppointmentDate() {
		return appointmentDate;
	}

	public String getEngineerName() {
		return engineerName;
	}

	@SerializedName("installationTimeSlot")
	public String getTimeSlotId() {
		return timeSlotId;
	}

	public void setAppointmentDate(String appointmentDate) {
		this.appointmentDate = appointmentDate;
	}

	public void setEngineerName(String engineerName) {
		this.engineerName = engineerName;
	}

	public void setTimeSlotId(String timeSlotId) {
		this.timeSlotId = timeSlotId;
	}

	public AppointmentData() {
	}

}
