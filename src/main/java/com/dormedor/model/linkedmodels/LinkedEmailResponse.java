/*
 * Gson model for a JSON object whose elements array holds entries with a handle string and a
 * handle~ object carrying emailAddress. An address is read as
 * getElements().get(i).getHandle().getEmailAddress(), and any level along that chain is null when
 * its key is absent.
 */
package com.dormedor.model.linkedmodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class LinkedEmailResponse implements Serializable
{

	@SerializedName("elements")
	public List<ElementsItem> elements;



	public List<ElementsItem> getElements() {
		return elements;
	}



	@SuppressWarnings("unused")
	public class ElementsItem implements Serializable {



		/**
		 * The key handle~, with the tilde, feeds this object, while plain handle feeds the
		 * separate string field below. Gson matches exact names, so both are read from the same
		 * entry.
		 */
		@SerializedName("handle~")
		public Handle handle;

		@SerializedName("handle")
		public String txtHandle;


		public Handle getHandle() {
			return handle;
		}

		public String gettxtHandle() {
			return txtHandle;
		}



		@SuppressWarnings("unused")
		public class Handle implements Serializable {

			@SerializedName("emailAddress")
			public String emailAddress;


			public String getEmailAddress() {
				return emailAddress;
			}

		}
	}
}
