/*
 * Declares job and company endpoints relative to the base URL, with job lists fetched through
 * fixed query parameters or a free-form map. Both submitFavJob and submitJobApplication post to
 * applications/submit, one as JSON, one as multipart.
 */
package app.network.api;

import app.version.model.BaseResponse;

import com.dormedor.network.model.apirequest.FavJobParams;
import com.dormedor.network.model.company.CompanyResponse;
import com.dormedor.network.model.jobs.JobDetailsResponse;
import com.dormedor.network.model.jobs.JobResponse;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface JobApi {
	@POST("applications/submit")
	Call<BaseResponse> submitFavJob(@Body FavJobParams favJobParams);

	@GET("company_pages/{id}")
	Call<CompanyResponse> getCompanyPage(@Path("id") int id);

	/**
	 * encoded = true sends keys and values unescaped, so callers must pre-encode them; a null map
	 * value makes Retrofit throw.
	 */
	@GET("jobs/{id}")
	Call<JobDetailsResponse> getJobDetails(
			@Path("id") String id,
			@QueryMap(encoded = true) HashMap<String, Object> queryMap
	);

	/**
	 * Retrofit drops null query values: getJobs("all", true, null, 20) requests
	 * jobs?list_type=all&is_favorite=true&offset=20.
	 */
	@GET("jobs")
	Call<JobResponse> getJobs(
			@Query("list_type") String listType,
			@Query("is_favorite") Boolean isFav,
			@Query("is_applied") Boolean isApplied,
			@Query("offset") Integer offset
	);

	@GET("jobs/recommended_jobs")
	Call<JobResponse> getRecommendedJobs(
			@Query("list_type") String listType,
			@Query("offset") Integer offset
	);

	@FormUrlEncoded
	@POST("jobs/search_job_cron")
	Call<JobResponse> searchJobs(@FieldMap HashMap<String, Object> nameValueMap);

	@GET("jobs")
	Call<JobResponse> filterJobs(@QueryMap(encoded = true) HashMap<String, Object> nameValueMap);

	/**
	 * A null cv or coverLetter part is left out of the body.
	 */
	@Multipart
	@POST("applications/submit")
	Call<JobDetailsResponse> submitJobApplication(@PartMap HashMap<String, RequestBody> params,
												   @Part MultipartBody.Part cv, @Part MultipartBody.Part coverLetter);
}
