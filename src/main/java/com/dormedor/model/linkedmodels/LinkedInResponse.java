/*
 * Gson models for a profile JSON and its picture data, all declared as public non-static inner
 * classes of an otherwise empty LinkedInResponse. LinkedInDetailResponse is the root: the first
 * and last names hold localized and preferredLocale parts, and profilePicture leads through
 * displayImage~ to a list of Element entries. Each Element carries Data with a still-image
 * description of sizes and ratios, plus a list of Identifier records. Gson leaves any field whose
 * key is absent null. Because the classes are inner, building one by hand needs an outer object,
 * as in new LinkedInResponse().new FirstName().
 */
package com.dormedor.model.linkedmodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LinkedInResponse {

	/**
	 * Root of the profile tree. Every reference field may be null, so a chain such as
	 * getFirstName().getLocalized().getEnUS() needs a null check at each step.
	 */
	@SuppressWarnings("unused")
	public class LinkedInDetailResponse {

		@SerializedName("firstName")
		public FirstName firstName;

		public  String email;


		@SerializedName("id")
		public String id;

		@SerializedName("lastName")
		public LastName lastName;

		/**
		 * Entry point to the picture data. The path to an identifier string is
		 * getDisplayImage().getElements().get(i).getIdentifiers().get(j).getIdentifier(), and each
		 * list on the way may be null or empty.
		 */
		@SerializedName("profilePicture")
		public ProfilePicture profilePicture;

		public String getEmail() {
			return email;
		}

		public FirstName getFirstName() {
			return firstName;
		}

		public String getId() {
			return id;
		}

		public LastName getLastName() {
			return lastName;
		}

		public ProfilePicture getProfilePicture() {
			return profilePicture;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public void setFirstName(FirstName firstName) {
			this.firstName = firstName;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setLastName(LastName lastName) {
			this.lastName = lastName;
		}

		public void setProfilePicture(ProfilePicture profilePicture) {
			this.profilePicture = profilePicture;
		}

	}
	/**
	 * Holds the picture list and its paging block. The elements list keeps the JSON order, so
	 * index 0 is the first entry in the array.
	 */
	public class DisplayImage {

		@SerializedName("elements")
		public List<Element> elements = null;

		@SerializedName("paging")
		public Paging paging;

		public List<Element> getElements() {
			return elements;
		}

		public Paging getPaging() {
			return paging;
		}

		public void setElements(List<Element> elements) {
			this.elements = elements;
		}

		public void setPaging(Paging paging) {
			this.paging = paging;
		}
	}
	/**
	 * Name part of the root object: localized holds the text and preferredLocale holds a country
	 * and language pair. LastName mirrors this layout with its own classes, so a key change here
	 * has to be repeated there.
	 */
	public class FirstName {


		@SerializedName("localized")
		public Localized localized;
		@SerializedName("preferredLocale")
		public PreferredLocale preferredLocale;

		public Localized getLocalized() {
			return localized;
		}

		public PreferredLocale getPreferredLocale() {
			return preferredLocale;
		}

		public void setLocalized(Localized localized) {
			this.localized = localized;
		}

		public void setPreferredLocale(PreferredLocale preferredLocale) {
			this.preferredLocale = preferredLocale;
		}

	}
	@SuppressWarnings("unused")
	public class LastName {

		@SerializedName("localized")
		public LastNameLocalized localized;
		@SerializedName("preferredLocale")
		public LastNamePreferredLocale preferredLocale;

		public LastNameLocalized getLocalized() {
			return localized;
		}

		public LastNamePreferredLocale getPreferredLocale() {
			return preferredLocale;
		}

		public void setLocalized(LastNameLocalized localized) {
			this.localized = localized;
		}

		public void setPreferredLocale(LastNamePreferredLocale preferredLocale) {
			this.preferredLocale = preferredLocale;
		}

	}
	/**
	 * Maps only the en_US key, and Gson skips keys it has no field for. A name sent as
	 * {"fr_FR":"X"} therefore leaves enUS null.
	 */
	public class Localized {



		@SerializedName("en_US")
		public String enUS;

		public String getEnUS() {
			return enUS;
		}

		public void setEnUS(String enUS) {
			this.enUS = enUS;
		}

	}
	/**
	 * Same single en_US mapping as Localized, kept as a separate type for the last name.
	 */
	public class LastNameLocalized {

		@SerializedName("en_US")
		public String enUS;

		public String getEnUS() {
			return enUS;
		}

		public void setEnUS(String enUS) {
			this.enUS = enUS;
		}

	}
	/**
	 * The boxed Integer fields stay null when count or start is missing, and unboxing such a null
	 * into an int throws NullPointerException.
	 */
	public class Paging {
		@SerializedName("count")
		public Integer count;
		/**
		 * Typed as Object, so Gson builds each entry from its generic types: maps for objects,
		 * lists for arrays, strings, and Double for numbers.
		 */
		@SerializedName("links")
		public List<Object> links = null;
		@SerializedName("start")
		public Integer start;

		public Integer getCount() {
			return count;
		}

		public List<Object> getLinks() {
			return links;
		}

		public Integer getStart() {
			return start;
		}

		public void setCount(Integer count) {
			this.count = count;
		}

		public void setLinks(List<Object> links) {
			this.links = links;
		}

		public void setStart(Integer start) {
			this.start = start;
		}

	}
	/**
	 * Country and language strings stored as sent, with no check of their values.
	 */
	public class PreferredLocale {

		@SerializedName("country")
		public String country;
		@SerializedName("language")
		public String language;

		public String getCountry() {
			return country;
		}

		public String getLanguage() {
			return language;
		}

		public void setCountry(String country) {
			this.country = country;
		}

		public void setLanguage(String language) {
			this.language = language;
		}

	}
	/**
	 * Same two keys as PreferredLocale, used for the last name.
	 */
	public class LastNamePreferredLocale {



		@SerializedName("country")
		public String country;
		@SerializedName("language")
		public String language;

		public String getCountry() {
			return country;
		}

		public String getLanguage() {
			return language;
		}

		public void setCountry(String country) {
			this.country = country;
		}

		public void setLanguage(String language) {
			this.language = language;
		}

	}
	public class ProfilePicture {

		/**
		 * The key displayImage~ maps to this object. Gson matches the whole name, tilde included.
		 */
		@SerializedName("displayImage~")
		public DisplayImage displayImage;

		/**
		 * Reads only a key literally named txtdisplayImage. A plain displayImage key has no field
		 * in this class, so Gson skips it.
		 */
		@SerializedName("txtdisplayImage")
		public String txtdisplayImage;

		public DisplayImage getDisplayImage() {
			return displayImage;
		}

		public String getTxtdisplayImage() {
			return txtdisplayImage;
		}

		public void setDisplayImage(DisplayImage displayImage) {
			this.displayImage = displayImage;
		}

		public void setTxtdisplayImage(String txtdisplayImage) {
			this.txtdisplayImage = txtdisplayImage;
		}

	}
	/**
	 * Two plain strings, name and type, stored as sent under rawCodecSpec.
	 */
	public class RawCodecSpec{



		@SerializedName("name")
		public String name;

		@SerializedName("type")
		public String type;

		public String getName() {
			return name;
		}

		public String getType() {
			return type;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setType(String type) {
			this.type = type;
		}

	}
	/**
	 * A formatted string plus two integer parts. These come from separate keys, so nothing here
	 * keeps them consistent with each other.
	 */
	public class StorageAspectRatio {

		@SerializedName("formatted")
		public String formatted;
		@SerializedName("heightAspect")
		public Integer heightAspect;
		@SerializedName("widthAspect")
		public Integer widthAspect;

		public String getFormatted() {
			return formatted;
		}

		public Integer getHeightAspect() {
			return heightAspect;
		}

		public Integer getWidthAspect() {
			return widthAspect;
		}

		public void setFormatted(String formatted) {
			this.formatted = formatted;
		}

		public void setHeightAspect(Integer heightAspect) {
			this.heightAspect = heightAspect;
		}

		public void setWidthAspect(Integer widthAspect) {
			this.widthAspect = widthAspect;
		}

	}
	/**
	 * Height and width as nullable Integers. Unlike DisplaySize there is no uom key here, so no
	 * unit string comes with them.
	 */
	public class StorageSize {


		@SerializedName("height")
		public Integer height;
		@SerializedName("width")
		public Integer width;

		public Integer getHeight() {
			return height;
		}

		public Integer getWidth() {
			return width;
		}

		public void setHeight(Integer height) {
			this.height = height;
		}

		public void setWidth(Integer width) {
			this.width = width;
		}

	}
	/**
	 * Same height and width as StorageSize, plus a uom string that Gson stores as sent with no
	 * check of its value.
	 */
	public class DisplaySize {

		@SerializedName("height")
		public Integer height;
		@SerializedName("uom")
		public String uom;
		@SerializedName("width")
		public Integer width;

		public Integer getHeight() {
			return height;
		}

		public String getUom() {
			return uom;
		}

		public Integer getWidth() {
			return width;
		}

		public void setHeight(Integer height) {
			this.height = height;
		}

		public void setUom(String uom) {
			this.uom = uom;
		}

		public void setWidth(Integer width) {
			this.width = width;
		}

	}
	/**
	 * Same layout as StorageAspectRatio, read from the displayAspectRatio key instead.
	 */
	public class DisplayAspectRatio {

		@SerializedName("formatted")
		public String formatted;
		@SerializedName("heightAspect")
		public Integer heightAspect;
		@SerializedName("widthAspect")
		public Integer widthAspect;

		public String getFormatted() {
			return formatted;
		}

		public Integer getHeightAspect() {
			return heightAspect;
		}

		public Integer getWidthAspect() {
			return widthAspect;
		}

		public void setFormatted(String formatted) {
			this.formatted = formatted;
		}

		public void setHeightAspect(Integer heightAspect) {
			this.heightAspect = heightAspect;
		}

		public void setWidthAspect(Integer widthAspect) {
			this.widthAspect = widthAspect;
		}

	}
	/**
	 * Gathers the six still-image parts of one picture entry. Each part maps its own key and is
	 * null when that key is absent.
	 */
	public class ComLinkedinDigitalmediaMediaartifactStillImage {

		@SerializedName("displayAspectRatio")
		public DisplayAspectRatio displayAspectRatio;

		@SerializedName("displaySize")
		public DisplaySize displaySize;

		@SerializedName("mediaType")
		public String mediaType;

		@SerializedName("rawCodecSpec")
		public RawCodecSpec rawCodecSpec;

		@SerializedName("storageAspectRatio")
		public StorageAspectRatio storageAspectRatio;

		@SerializedName("storageSize")
		public StorageSize storageSize;

		public DisplayAspectRatio getDisplayAspectRatio() {
			return displayAspectRatio;
		}

		public DisplaySize getDisplaySize() {
			return displaySize;
		}

		public String getMediaType() {
			return mediaType;
		}

		public RawCodecSpec getRawCodecSpec() {
			return rawCodecSpec;
		}

		public StorageAspectRatio getStorageAspectRatio() {
			return storageAspectRatio;
		}

		public StorageSize getStorageSize() {
			return storageSize;
		}

		public void setDisplayAspectRatio(DisplayAspectRatio displayAspectRatio) {
			this.displayAspectRatio = displayAspectRatio;
		}

		public void setDisplaySize(DisplaySize displaySize) {
			this.displaySize = displaySize;
		}

		public void setMediaType(String mediaType) {
			this.mediaType = mediaType;
		}

		public void setRawCodecSpec(RawCodecSpec rawCodecSpec) {
			this.rawCodecSpec = rawCodecSpec;
		}

		public void setStorageAspectRatio(StorageAspectRatio storageAspectRatio) {
			this.storageAspectRatio = storageAspectRatio;
		}

		public void setStorageSize(StorageSize storageSize) {
			this.storageSize = storageSize;
		}

	}
	public class Data {

		/**
		 * Gson matches this dotted key as one literal name, not as a path into nested objects, so
		 * the JSON must carry exactly this string as a key.
		 */
		@SerializedName("com.linkedin.digitalmedia.mediaartifact.StillImage")
		public ComLinkedinDigitalmediaMediaartifactStillImage comLinkedinDigitalmediaMediaartifactStillImage;

		public ComLinkedinDigitalmediaMediaartifactStillImage getComLinkedinDigitalmediaMediaartifactStillImage() {
			return comLinkedinDigitalmediaMediaartifactStillImage;
		}

		public void setComLinkedinDigitalmediaMediaartifactStillImage(ComLinkedinDigitalmediaMediaartifactStillImage comLinkedinDigitalmediaMediaartifactStillImage) {
			this.comLinkedinDigitalmediaMediaartifactStillImage = comLinkedinDigitalmediaMediaartifactStillImage;
		}

	}
	/**
	 * One picture entry: artifact and authorizationMethod as strings, data for the still-image
	 * details, and identifiers listing its Identifier records.
	 */
	public class Element{



		@SerializedName("artifact")
		public String artifact;
		@SerializedName("authorizationMethod")
		public String authorizationMethod;
		@SerializedName("data")
		public Data data;
		/**
		 * Stays null when the key is absent, so check for null before iterating.
		 */
		@SerializedName("identifiers")
		public List<Identifier> identifiers = null;

		public String getArtifact() {
			return artifact;
		}

		public String getAuthorizationMethod() {
			return authorizationMethod;
		}

		public Data getData() {
			return data;
		}

		public List<Identifier> getIdentifiers() {
			return identifiers;
		}

		public void setArtifact(String artifact) {
			this.artifact = artifact;
		}

		public void setAuthorizationMethod(String authorizationMethod) {
			this.authorizationMethod = authorizationMethod;
		}

		public void setData(Data data) {
			this.data = data;
		}

		public void setIdentifiers(List<Identifier> identifiers) {
			this.identifiers = identifiers;
		}

	}
	/**
	 * One identifier record of strings and numbers. identifierExpiresInSeconds and index are
	 * nullable Integers, so unboxing them without a null check can throw NullPointerException.
	 */
	public class Identifier {


		@SerializedName("file")
		public String file;
		@SerializedName("identifier")
		public String identifier;
		@SerializedName("identifierExpiresInSeconds")
		public Integer identifierExpiresInSeconds;
		@SerializedName("identifierType")
		public String identifierType;
		@SerializedName("index")
		public Integer index;
		@SerializedName("mediaType")
		public String mediaType;

		public String getFile() {
			return file;
		}

		public String getIdentifier() {
			return identifier;
		}

		public Integer getIdentifierExpiresInSeconds() {
			return identifierExpiresInSeconds;
		}

		public String getIdentifierType() {
			return identifierType;
		}

		public Integer getIndex() {
			return index;
		}

		public String getMediaType() {
			return mediaType;
		}

		public void setFile(String file) {
			this.file = file;
		}

		public void setIdentifier(String identifier) {
			this.identifier = identifier;
		}

		public void setIdentifierExpiresInSeconds(Integer identifierExpiresInSeconds) {
			this.identifierExpiresInSeconds = identifierExpiresInSeconds;
		}

		public void setIdentifierType(String identifierType) {
			this.identifierType = identifierType;
		}

		public void setIndex(Integer index) {
			this.index = index;
		}

		public void setMediaType(String mediaType) {
			this.mediaType = mediaType;
		}

	}
}
