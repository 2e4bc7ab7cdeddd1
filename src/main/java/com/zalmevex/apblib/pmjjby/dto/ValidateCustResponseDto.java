/*
 * Gson fills these classes from the validation reply through the @SerializedName keys, and
 * CommonResponseDTO hands back the DataBean root through getData. setNomineeDate then edits the
 * nominee bean in place, so it has to run after parsing and before any screen reads or parcels the
 * nominee. Each Parcelable bean writes its fields in writeToParcel and reads them back in the same
 * order in its protected Parcel constructor. Android rebuilds a bean through its CREATOR when the
 * Bundle is read. DataBean and AppConfigBean are not Parcelable, so only the detail and renewal
 * beans can be put into a Bundle.
 */
package com.zalmevex.apblib.pmjjby.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.util.Util;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the PMJJBY customer validation and of the profile update: the customer's details, the
 * insurance on offer, the policy being renewed (if any) and the enquiry retry durations. The three
 * detail beans travel between the screens in Bundles, so they are Parcelable.
 */
public class ValidateCustResponseDto extends CommonResponseDTO<ValidateCustResponseDto.DataBean> {

    /**
     * The server may send the nominee's date of birth with a time part; only the date is kept, which
     * is the form the screens parse and reformat.
     */
    public void setNomineeDate() {
        DataBean data = getData();
        // Each link from data through customerDetails to nominee is checked before it is used. A
        // reply without any of them leaves the object unchanged and the call does nothing.
        if (data == null || data.getCustomerDetails() == null || data.getCustomerDetails().getNominee() == null) {
            return;
        }
        DataBean.CustomerDetailsBean.NomineeBean nominee = data.getCustomerDetails().getNominee();
        // A null date of birth is left as null. Any other value is trimmed before it is searched,
        // so surrounding spaces never affect where it is cut.
        String date = nominee.getNomineedateOfBirth();
        if (date != null) {
            // The cut point is the first 'T' in the trimmed text. For example,
            // "1990-05-12T00:00:00" gives end 10, and the stored value becomes "1990-05-12".
            int end = date.trim().indexOf('T');
            // The space is tried only when there is no 'T'. For example, "12-05-1990 10:30:00"
            // gives end 10 and keeps "12-05-1990". When neither is present, end stays -1.
            if (end < 0) end = date.trim().indexOf(' ');
            // With end -1 the whole trimmed text is stored. This means a second call changes
            // nothing, because the shortened value has no 'T' or space left. A 'T' as the first
            // character of the trimmed text gives end 0 and stores an empty string.
            nominee.setNomineedateOfBirth(end < 0 ? date.trim() : date.trim().substring(0, end));
        }
    }

    /**
     * Root of the data object. Any of its four parts is null when the reply lacks that key, so
     * callers have to check each getter's result before using it.
     */
    public static class DataBean {
        @SerializedName("customerDetails")
        private CustomerDetailsBean customerDetails;
        @SerializedName("insuranceDetails")
        private InsuranceDetailsBean insuranceDetails;
        @SerializedName("enquiryRenewal")
        private EnquiryRenewalBean enquiryRenewal;
        /**
         * appConfig is the only one of the four parts that does not implement Parcelable. Its
         * retry delays therefore cannot ride in a Bundle with the other beans.
         */
        @SerializedName("appConfig")
        private AppConfigBean appConfig;

        public CustomerDetailsBean getCustomerDetails() {
            return customerDetails;
        }

        public InsuranceDetailsBean getInsuranceDetails() {
            return insuranceDetails;
        }

        public EnquiryRenewalBean getEnquiryRenewal() {
            return enquiryRenewal;
        }

        public AppConfigBean getAppConfig() {
            return appConfig;
        }

        /** Delays, in milliseconds, between the insurance and payment enquiry retries. */
        public static class AppConfigBean {
            /**
             * Gson builds each list in the order of the JSON array, and the getters return the
             * stored list itself. A caller that removes entries while retrying therefore changes
             * this reply's list too. Either list is null when its key is absent.
             */
            @SerializedName("insuranceEnquiryDurations")
            private ArrayList<Integer> insuranceEnquiryDurations;
            @SerializedName("paymentEnquiryDurations")
            private ArrayList<Integer> paymentEnquiryDurations;

            public ArrayList<Integer> getInsuranceEnquiryDurations() {
                return insuranceEnquiryDurations;
            }

            public ArrayList<Integer> getPaymentEnquiryDurations() {
                return paymentEnquiryDurations;
            }
        }

        /**
         * The Parcel constructor is the only constructor. Gson therefore creates this bean without
         * running one, and every key missing from the reply leaves its field null.
         */
        public static class CustomerDetailsBean implements Parcelable {
            @SerializedName("name")
            private NameBean name;
            @SerializedName("address")
            private AddressBean address;
            @SerializedName("dob")
            private String dob;
            @SerializedName("sex")
            private String sex;
            @SerializedName("mobileNumber")
            private String mobileNumber;
            @SerializedName("nominee")
            private NomineeBean nominee;
            @SerializedName("guardian")
            private GuardianBean guardian;

            public NameBean getName() {
                return name;
            }

            public AddressBean getAddress() {
                return address;
            }

            public String getDob() {
                return dob;
            }

            public String getSex() {
                return sex;
            }

            public String getMobileNumber() {
                return mobileNumber;
            }

            public NomineeBean getNominee() {
                return nominee;
            }

            public GuardianBean getGuardian() {
                return guardian;
            }

            /**
             * Returns 0 because no field of this bean holds a file descriptor. The same holds for
             * every other describeContents here.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /** The Parcel constructor reads the fields back in this same order. */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeParcelable writes the child's class name ahead of its fields so that
                // readParcelable can pick the right CREATOR. A null name, address, nominee or
                // guardian is written as null and read back as null.
                dest.writeParcelable(this.name, flags);
                dest.writeParcelable(this.address, flags);
                // dob, sex and mobileNumber are written as received. setNomineeDate shortens only
                // the nominee's date, never the customer's dob.
                dest.writeString(this.dob);
                dest.writeString(this.sex);
                dest.writeString(this.mobileNumber);
                dest.writeParcelable(this.nominee, flags);
                dest.writeParcelable(this.guardian, flags);
            }

            /**
             * Reads the seven values in exactly the order writeToParcel wrote them. A field added
             * to one side must go in the same position on the other, or every later value lands in
             * the wrong field.
             */
            protected CustomerDetailsBean(Parcel in) {
                // Each nested read passes the nested bean's own class loader. The Parcel needs it
                // to find that class when the Bundle is unparcelled.
                this.name = in.readParcelable(NameBean.class.getClassLoader());
                this.address = in.readParcelable(AddressBean.class.getClassLoader());
                this.dob = in.readString();
                this.sex = in.readString();
                this.mobileNumber = in.readString();
                this.nominee = in.readParcelable(NomineeBean.class.getClassLoader());
                this.guardian = in.readParcelable(GuardianBean.class.getClassLoader());
            }

            /**
             * Android calls createFromParcel when it reads a Bundle that holds this bean. newArray
             * is used for typed array reads.
             */
            public static final Creator<CustomerDetailsBean> CREATOR = new Creator<CustomerDetailsBean>() {
                @Override
                public CustomerDetailsBean createFromParcel(Parcel source) {
                    return new CustomerDetailsBean(source);
                }

                @Override
                public CustomerDetailsBean[] newArray(int size) {
                    return new CustomerDetailsBean[size];
                }
            };

            /**
             * The three name parts are kept apart and never joined here. A part missing from the
             * reply stays null, both after parsing and after a Parcel round trip.
             */
            public static class NameBean implements Parcelable {
                @SerializedName("firstName")
                private String firstName;
                @SerializedName("midName")
                private String midName;
                @SerializedName("lastName")
                private String lastName;

                public String getFirstName() {
                    return firstName;
                }

                public String getMidName() {
                    return midName;
                }

                public String getLastName() {
                    return lastName;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The order is first, middle, last name. It must match the three readString
                    // calls in the constructor below.
                    dest.writeString(this.firstName);
                    dest.writeString(this.midName);
                    dest.writeString(this.lastName);
                }

                protected NameBean(Parcel in) {
                    this.firstName = in.readString();
                    this.midName = in.readString();
                    this.lastName = in.readString();
                }

                public static final Creator<NameBean> CREATOR = new Creator<NameBean>() {
                    @Override
                    public NameBean createFromParcel(Parcel source) {
                        return new NameBean(source);
                    }

                    @Override
                    public NameBean[] newArray(int size) {
                        return new NameBean[size];
                    }
                };
            }

            /**
             * Every field, zip included, is a string, so the values are kept exactly as the server
             * sent them. For example, a zip with leading zeros keeps them.
             */
            public static class AddressBean implements Parcelable {
                @SerializedName("line1")
                private String line1;
                @SerializedName("line2")
                private String line2;
                @SerializedName("line3")
                private String line3;
                @SerializedName("line4")
                private String line4;
                @SerializedName("city")
                private String city;
                @SerializedName("state")
                private String state;
                @SerializedName("zip")
                private String zip;
                @SerializedName("country")
                private String country;

                public String getLine1() {
                    return line1;
                }

                public String getLine2() {
                    return line2;
                }

                public String getLine3() {
                    return line3;
                }

                public String getLine4() {
                    return line4;
                }

                public String getCity() {
                    return city;
                }

                public String getState() {
                    return state;
                }

                public String getZip() {
                    return zip;
                }

                public String getCountry() {
                    return country;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Eight strings are written from line1 to country. The Parcel constructor
                    // reads them back in this same sequence.
                    dest.writeString(this.line1);
                    dest.writeString(this.line2);
                    dest.writeString(this.line3);
                    dest.writeString(this.line4);
                    dest.writeString(this.city);
                    dest.writeString(this.state);
                    dest.writeString(this.zip);
                    dest.writeString(this.country);
                }

                protected AddressBean(Parcel in) {
                    this.line1 = in.readString();
                    this.line2 = in.readString();
                    this.line3 = in.readString();
                    this.line4 = in.readString();
                    this.city = in.readString();
                    this.state = in.readString();
                    this.zip = in.readString();
                    this.country = in.readString();
                }

                public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
                    @Override
                    public AddressBean createFromParcel(Parcel source) {
                        return new AddressBean(source);
                    }

                    @Override
                    public AddressBean[] newArray(int size) {
                        return new AddressBean[size];
                    }
                };
            }

            /**
             * The only bean in this reply with a setter. setNomineeDate uses it to replace the
             * date of birth with its date part.
             */
            public static class NomineeBean implements Parcelable {
                @SerializedName("nomineeName")
                private String nomineeName;
                /** The JSON key has a lowercase "d", as in the other nominee DTOs. */
                @SerializedName("nomineedateOfBirth")
                private String nomineedateOfBirth;
                @SerializedName("nomineeRelationship")
                private String nomineeRelationship;
                @SerializedName("nomineeAddress1")
                private String nomineeAddress1;
                @SerializedName("nomineeCity")
                private String nomineeCity;
                @SerializedName("nomineeState")
                private String nomineeState;
                @SerializedName("nomineeZip")
                private String nomineeZip;

                public String getNomineeName() {
                    return nomineeName;
                }

                public String getNomineedateOfBirth() {
                    return nomineedateOfBirth;
                }

                public void setNomineedateOfBirth(String nomineedateOfBirth) {
                    this.nomineedateOfBirth = nomineedateOfBirth;
                }

                public String getNomineeRelationship() {
                    return nomineeRelationship;
                }

                public String getNomineeAddress1() {
                    return nomineeAddress1;
                }

                public String getNomineeCity() {
                    return nomineeCity;
                }

                public String getNomineeState() {
                    return nomineeState;
                }

                public String getNomineeZip() {
                    return nomineeZip;
                }

                /** A stored address counts only when its line, city, state and PIN are all given. */
                public boolean hasValidAddress() {
                    // The checks stop at the first field that Util.isValidData rejects. Name, date
                    // of birth and relationship play no part in the result, so a nominee with a
                    // name but no city returns false.
                    return Util.isValidData(nomineeAddress1) && Util.isValidData(nomineeCity)
                            && Util.isValidData(nomineeState) && Util.isValidData(nomineeZip);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The date written is whatever the field holds at that moment. It is shortened
                    // only if setNomineeDate ran before the bean was parcelled.
                    dest.writeString(this.nomineeName);
                    dest.writeString(this.nomineedateOfBirth);
                    dest.writeString(this.nomineeRelationship);
                    dest.writeString(this.nomineeAddress1);
                    dest.writeString(this.nomineeCity);
                    dest.writeString(this.nomineeState);
                    dest.writeString(this.nomineeZip);
                }

                /**
                 * Reads the seven strings in write order, from name to zip. Keep this sequence
                 * aligned with writeToParcel when a field is added.
                 */
                protected NomineeBean(Parcel in) {
                    this.nomineeName = in.readString();
                    this.nomineedateOfBirth = in.readString();
                    this.nomineeRelationship = in.readString();
                    this.nomineeAddress1 = in.readString();
                    this.nomineeCity = in.readString();
                    this.nomineeState = in.readString();
                    this.nomineeZip = in.readString();
                }

                public static final Creator<NomineeBean> CREATOR = new Creator<NomineeBean>() {
                    @Override
                    public NomineeBean createFromParcel(Parcel source) {
                        return new NomineeBean(source);
                    }

                    @Override
                    public NomineeBean[] newArray(int size) {
                        return new NomineeBean[size];
                    }
                };
            }

            /**
             * guardianDob is kept exactly as received. Unlike the nominee's date, no method here
             * strips a time part from it.
             */
            public static class GuardianBean implements Parcelable {
                @SerializedName("guardianName")
                private String guardianName;
                @SerializedName("guardianDob")
                private String guardianDob;
                @SerializedName("guardianRelationship")
                private String guardianRelationship;

                public String getGuardianName() {
                    return guardianName;
                }

                public String getGuardianDob() {
                    return guardianDob;
                }

                public String getGuardianRelationship() {
                    return guardianRelationship;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Name, date of birth, then relationship, the order the Parcel constructor
                    // reads back.
                    dest.writeString(this.guardianName);
                    dest.writeString(this.guardianDob);
                    dest.writeString(this.guardianRelationship);
                }

                protected GuardianBean(Parcel in) {
                    this.guardianName = in.readString();
                    this.guardianDob = in.readString();
                    this.guardianRelationship = in.readString();
                }

                public static final Creator<GuardianBean> CREATOR = new Creator<GuardianBean>() {
                    @Override
                    public GuardianBean createFromParcel(Parcel source) {
                        return new GuardianBean(source);
                    }

                    @Override
                    public GuardianBean[] newArray(int size) {
                        return new GuardianBean[size];
                    }
                };
            }
        }

        /**
         * amount and siAmount are primitive doubles, so a missing or null key leaves 0.0 rather
         * than null. premiumAmount, commission and sumAssured stay as the server's text.
         */
        public static class InsuranceDetailsBean implements Parcelable {
            @SerializedName("insuranceId")
            private String insuranceId;
            @SerializedName("purposeCode")
            private String purposeCode;
            @SerializedName("amount")
            private double amount;
            @SerializedName("premiumAmount")
            private String premiumAmount;
            @SerializedName("siAmount")
            private double siAmount;
            @SerializedName("commission")
            private String commission;
            @SerializedName("sumAssured")
            private String sumAssured;
            @SerializedName("periodOfInsurance")
            private String periodOfInsurance;

            public String getInsuranceId() {
                return insuranceId;
            }

            public String getPurposeCode() {
                return purposeCode;
            }

            public double getAmount() {
                return amount;
            }

            public String getPremiumAmount() {
                return premiumAmount;
            }

            public double getSiAmount() {
                return siAmount;
            }

            public String getCommission() {
                return commission;
            }

            public String getSumAssured() {
                return sumAssured;
            }

            public String getPeriodOfInsurance() {
                return periodOfInsurance;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.insuranceId);
                dest.writeString(this.purposeCode);
                // The doubles sit third and fifth among the eight values. The constructor must
                // call readDouble at exactly those positions, because reading them with readString
                // would misalign every later field.
                dest.writeDouble(this.amount);
                dest.writeString(this.premiumAmount);
                dest.writeDouble(this.siAmount);
                dest.writeString(this.commission);
                dest.writeString(this.sumAssured);
                dest.writeString(this.periodOfInsurance);
            }

            /**
             * Mirrors writeToParcel one value at a time: two strings, a double, a string, a
             * double, then three strings.
             */
            protected InsuranceDetailsBean(Parcel in) {
                this.insuranceId = in.readString();
                this.purposeCode = in.readString();
                this.amount = in.readDouble();
                this.premiumAmount = in.readString();
                this.siAmount = in.readDouble();
                this.commission = in.readString();
                this.sumAssured = in.readString();
                this.periodOfInsurance = in.readString();
            }

            public static final Creator<InsuranceDetailsBean> CREATOR = new Creator<InsuranceDetailsBean>() {
                @Override
                public InsuranceDetailsBean createFromParcel(Parcel source) {
                    return new InsuranceDetailsBean(source);
                }

                @Override
                public InsuranceDetailsBean[] newArray(int size) {
                    return new InsuranceDetailsBean[size];
                }
            };
        }

        /** The policy up for renewal, as the insurer holds it. */
        public static class EnquiryRenewalBean implements Parcelable {
            @SerializedName("customerName")
            private String customerName;
            @SerializedName("coiNumber")
            private String coiNumber;
            @SerializedName("airtelMobileNo")
            private String airtelMobileNo;
            /**
             * The keys nomineName, nomineDOB and nomineRelationship have one 'e' in "nominee",
             * while nomineeAddress has two. Each SerializedName value must match the server's key
             * exactly, or its field stays null.
             */
            @SerializedName("nomineName")
            private String nomineName;
            @SerializedName("nomineDOB")
            private String nomineDOB;
            @SerializedName("nomineRelationship")
            private String nomineRelationship;
            @SerializedName("nomineeAddress")
            private String nomineeAddress;
            @SerializedName("appointeeName")
            private String appointeeName;

            public String getCustomerName() {
                return customerName;
            }

            public String getCoiNumber() {
                return coiNumber;
            }

            public String getAirtelMobileNo() {
                return airtelMobileNo;
            }

            public String getNomineName() {
                return nomineName;
            }

            public String getNomineDOB() {
                return nomineDOB;
            }

            public String getNomineRelationship() {
                return nomineRelationship;
            }

            public String getNomineeAddress() {
                return nomineeAddress;
            }

            public String getAppointeeName() {
                return appointeeName;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Eight strings, from customerName to appointeeName, in the order the Parcel
                // constructor reads them.
                dest.writeString(this.customerName);
                dest.writeString(this.coiNumber);
                dest.writeString(this.airtelMobileNo);
                dest.writeString(this.nomineName);
                dest.writeString(this.nomineDOB);
                dest.writeString(this.nomineRelationship);
                dest.writeString(this.nomineeAddress);
                dest.writeString(this.appointeeName);
            }

            protected EnquiryRenewalBean(Parcel in) {
                this.customerName = in.readString();
                this.coiNumber = in.readString();
                this.airtelMobileNo = in.readString();
                this.nomineName = in.readString();
                this.nomineDOB = in.readString();
                this.nomineRelationship = in.readString();
                this.nomineeAddress = in.readString();
                this.appointeeName = in.readString();
            }

            /**
             * Rebuilds the renewal bean when a Bundle carrying it is read back.
             */
            public static final Creator<EnquiryRenewalBean> CREATOR = new Creator<EnquiryRenewalBean>() {
                @Override
                public EnquiryRenewalBean createFromParcel(Parcel source) {
                    return new EnquiryRenewalBean(source);
                }

                @Override
                public EnquiryRenewalBean[] newArray(int size) {
                    return new EnquiryRenewalBean[size];
                }
            };
        }
    }
}
