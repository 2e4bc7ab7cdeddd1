/*
 * Models the saved-favourites response. Gson fills the outer object, whose favoritelist holds a
 * count and a list of Favorite entries. Each Favorite has flat string fields plus five Reference
 * value-label pairs. Favorite and Reference are both Parcelable, so a single entry can be passed
 * between Android components with its references nested inside. isIntraAPBSendMoney reads
 * reference1 and reference4 to apply the same substring test that AddBeneficiaryBlock.isAPBBene
 * applies to a new payee.
 */
package com.zalmevex.apblib.sendmoney.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FetchFavouritesResponseDTO extends GenericResponseDTO{

	/**
	 * This is a nested object rather than a bare list: callers reach the entries through
	 * getFavoritelist().getFavorite(), and either step returns null if the JSON lacks that part.
	 */
	@SerializedName("favoritelist")
	private FavoriteList favoritelist;

	@SerializedName("appVersion")
	private String appVersion;

	@SerializedName("customerId")
	private String customerId;

	@SerializedName("feSessionId")
	private String feSessionId;

	public String getAppVersion() {
		return appVersion;
	}

	public String getCustomerId() {
		return customerId;
	}

	public FavoriteList getFavoritelist() {
		return favoritelist;
	}

	public String getFeSessionId() {
		return feSessionId;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setFavoritelist(FavoriteList favoritelist) {
		this.favoritelist = favoritelist;
	}

	public void setFeSessionId(String feSessionId) {
		this.feSessionId = feSessionId;
	}

	/**
	 * A non-static inner class, so each instance belongs to an enclosing response; unlike Favorite
	 * and Reference, it is not Parcelable.
	 */
	public class FavoriteList {
		/**
		 * count arrives as a string and is never checked against the size of the favorite list.
		 */
		@SerializedName("count")
		private String count;

		@SerializedName("favorite")
		private ArrayList<Favorite> favorite;

		public String getCount() {
			return count;
		}

		public ArrayList<Favorite> getFavorite() {
			return favorite;
		}

		public void setCount(String count) {
			this.count = count;
		}

		public void setFavorite(ArrayList<Favorite> favorite) {
			this.favorite = favorite;
		}

	}

	/**
	 * Static nested Parcelable. CREATOR here is a static field, so
	 * the Parcel framework can find it by reflection. Defaults of "" apply only when Gson or a
	 * constructor leaves a field alone, and the Parcel constructor overwrites both fields.
	 */
	public static class Reference implements Parcelable{
		@SerializedName("value")
		private String value = "";

		@SerializedName("label")
		private String label = "";

		/**
		 * Reads value and then label, matching the order writeToParcel uses; swapping either side
		 * would exchange the two fields.
		 */
		protected Reference(Parcel in) {
			value = in.readString();
			label = in.readString();
		}

		public String getLabel() {
			return label;
		}

		/**
		 * Package-private accessor used by Favorite.isIntraAPBSendMoney. It dereferences its
		 * argument, so a null Reference throws NullPointerException, which that method catches.
		 */
		static String extractValue(Reference mReference) {return mReference.value;}

		public String getValue() {
			return value;
		}

		public void setLabel(String label) {
			this.label = label;
		}

		public void setValue(String value) {
			this.value = value;
		}
		public static final Creator<Reference> CREATOR = new Creator<Reference>() {
			@Override
			public Reference createFromParcel(Parcel in) {
				return new Reference(in);
			}

			@Override
			public Reference[] newArray(int size) {
				return new Reference[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(value);
			dest.writeString(label);
		}
	}

	/**
	 * One saved favourite. The Parcel constructor reads the eleven strings first and the five
	 * references after them, which is the order writeToParcel uses rather than the declaration
	 * order, so any new field must be added at the same position on both sides.
	 */
	public static class Favorite implements Parcelable {
		@SerializedName("biller")
		private String biller = "";

		@SerializedName("lastTranDate")
		private String lastTranDate = "";

		@SerializedName("lastTranAmount")
		private String lastTranAmount = "";

		@SerializedName("transactedCount")
		private String transactedCount = "";

		@SerializedName("reference16")
		private String reference16 = "";

		/**
		 * The five references have no default and stay null when the JSON omits them, and their
		 * getters return that null unchanged.
		 */
		@SerializedName("reference1")
		private Reference reference1;

		@SerializedName("reference2")
		private Reference reference2;

		@SerializedName("reference3")
		private Reference reference3;

		@SerializedName("reference4")
		private Reference reference4;

		@SerializedName("reference5")
		private Reference reference5;

		@SerializedName("additionalParam1")
		private String additionalParam1 = "";

		@SerializedName("additionalParam2")
		private String additionalParam2 = "";

		@SerializedName("id")
		private String id = "";

		@SerializedName("category")
		private String category = "";

		@SerializedName("status")
		private String status = "";

		@SerializedName("beneToken")
		private String beneToken = "";

		protected Favorite(Parcel in) {
			biller = in.readString();
			lastTranDate = in.readString();
			lastTranAmount = in.readString();
			transactedCount = in.readString();
			reference16 = in.readString();
			additionalParam1 = in.readString();
			additionalParam2 = in.readString();
			id = in.readString();
			category = in.readString();
			status = in.readString();
			beneToken = in.readString();
			// Each reference is rebuilt through Reference.CREATOR using Reference's class loader,
			// and a reference written as null reads back as null.
			reference1 = in.readParcelable(Reference.class.getClassLoader());
			reference2 = in.readParcelable(Reference.class.getClassLoader());
			reference3 = in.readParcelable(Reference.class.getClassLoader());
			reference4 = in.readParcelable(Reference.class.getClassLoader());
			reference5 = in.readParcelable(Reference.class.getClassLoader());
		}


		public String getAdditionalParam1() {
			return additionalParam1;
		}

		public String getAdditionalParam2() {
			return additionalParam2;
		}

		public String getBeneToken() {
			return beneToken;
		}

		public String getBiller() {
			return biller;
		}

		public String getCategory() {
			return category;
		}

		public String getId() {
			return id;
		}

		public String getLastTranAmount() {
			return lastTranAmount;
		}

		public String getLastTranDate() {
			return lastTranDate;
		}

		public Reference getReference1() {
			return reference1;
		}

		public String getReference16() {
			return reference16;
		}

		public Reference getReference2() {
			return reference2;
		}

		public Reference getReference3() {
			return reference3;
		}

		public Reference getReference4() {
			return reference4;
		}

		public Reference getReference5() {
			return reference5;
		}

		public String getStatus() {
			return status;
		}

		public String getTransactedCount() {
			return transactedCount;
		}

		/**
		 * Unlike AddBeneficiaryBlock.isAPBBene, this check does not upper-case first, so a
		 * lower-case value in reference1 or reference4 gives false. A null reference or null value
		 * throws NullPointerException inside the try, and the empty catch turns that into false.
		 */
		public boolean isIntraAPBSendMoney() {
			boolean intraAPB = false;
			try {
				if ((Reference.extractValue(reference1).contains("AIRP") && Reference.extractValue(reference4).contains("AIRTEL"))) {
					intraAPB = true;
				}

			} catch (NullPointerException e) {
			}
			return intraAPB;
		}

		public void setAdditionalParam1(String additionalParam1) {
			this.additionalParam1 = additionalParam1;
		}

		public void setAdditionalParam2(String additionalParam2) {
			this.additionalParam2 = additionalParam2;
		}

		public void setBeneToken(String beneToken) {
			this.beneToken = beneToken;
		}

		public void setBiller(String biller) {
			this.biller = biller;
		}

		public void setCategory(String category) {
			this.category = category;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setLastTranAmount(String lastTranAmount) {
			this.lastTranAmount = lastTranAmount;
		}

		public void setLastTranDate(String lastTranDate) {
			this.lastTranDate = lastTranDate;
		}

		public void setReference1(Reference reference1) {
			this.reference1 = reference1;
		}

		public void setReference16(String reference16) {
			this.reference16 = reference16;
		}

		public void setReference2(Reference reference2) {
			this.reference2 = reference2;
		}

		public void setReference3(Reference reference3) {
			this.reference3 = reference3;
		}

		public void setReference4(Reference reference4) {
			this.reference4 = reference4;
		}

		public void setReference5(Reference reference5) {
			this.reference5 = reference5;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setTransactedCount(String transactedCount) {
			this.transactedCount = transactedCount;
		}

		/**
		 * Static field, like Reference.CREATOR. readParcelable looks up a
		 * static CREATOR.
		 */
		public static final Creator<Favorite> CREATOR = new Creator<Favorite>() {
			@Override
			public Favorite createFromParcel(Parcel in) {
				return new Favorite(in);
			}

			@Override
			public Favorite[] newArray(int size) {
				return new Favorite[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(biller);
			dest.writeString(lastTranDate);
			dest.writeString(lastTranAmount);
			dest.writeString(transactedCount);
			dest.writeString(reference16);
			dest.writeString(additionalParam1);
			dest.writeString(additionalParam2);
			dest.writeString(id);
			dest.writeString(category);
			dest.writeString(status);
			dest.writeString(beneToken);
			// writeParcelable records each Reference's class name before its data, which is how
			// readParcelable finds Reference.CREATOR when reading back.
			dest.writeParcelable(reference1, flags);
			dest.writeParcelable(reference2, flags);
			dest.writeParcelable(reference3, flags);
			dest.writeParcelable(reference4, flags);
			dest.writeParcelable(reference5, flags);
		}
	}
}
