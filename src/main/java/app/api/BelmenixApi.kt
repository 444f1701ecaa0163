/*
 * Declares the HTTP contract of a betting client as a Retrofit service interface, with one suspend
 * function per server request. Retrofit builds the implementation at runtime: it turns the path,
 * query and body annotations into a URL and payload, and returns each parsed result wrapped in
 * Response. Callers therefore read status codes and must check isSuccessful before trusting
 * body(). Almost every route starts with a culture segment that the caller passes on each call,
 * and the interface keeps no state between calls.
 */
package app.api

import com.belmenix.app.entities.domain.BetRemove
import com.belmenix.app.entities.domain.Login
import com.belmenix.app.entities.dto.AccountExclusionResponseDto
import com.belmenix.app.entities.dto.AccountTurnoverDto
import com.belmenix.app.entities.dto.ActiveBonusDto
import com.belmenix.app.entities.dto.AppConfigDto
import com.belmenix.app.entities.dto.BetDto
import com.belmenix.app.entities.dto.BettingOfferLeagueCategoriesDto
import com.belmenix.app.entities.dto.BettingOfferSportsDto
import com.belmenix.app.entities.dto.BettingSlipChangedResponseDto
import com.belmenix.app.entities.dto.BettingSlipOutcomesDto
import com.belmenix.app.entities.dto.ChangePasswordDataDto
import com.belmenix.app.entities.dto.ClearJalvedorRequestDto
import com.belmenix.app.entities.dto.CloseTicketDto
import com.belmenix.app.entities.dto.CreateQuickbetJalvedorDto
import com.belmenix.app.entities.dto.CreateQuickbetRequestBody
import com.belmenix.app.entities.dto.EventsByLeagueDto
import com.belmenix.app.entities.dto.FooterDto
import com.belmenix.app.entities.dto.FreebetsListDto
import com.belmenix.app.entities.dto.GamesTodayDto
import com.belmenix.app.entities.dto.GoDeeplinkDto
import com.belmenix.app.entities.dto.HomeDto
import com.belmenix.app.entities.dto.HotBetsDto
import com.belmenix.app.entities.dto.IwSessionDto
import com.belmenix.app.entities.dto.LanguageInfoDto
import com.belmenix.app.entities.dto.LastTransactionsInfoSpainDto
import com.belmenix.app.entities.dto.LastTransactionsInfoSwedenDto
import com.belmenix.app.entities.dto.LeagueListDto
import com.belmenix.app.entities.dto.LiveEventGroupedDto
import com.belmenix.app.entities.dto.LoginResponseDto
import com.belmenix.app.entities.dto.LogoutResponseDto
import com.belmenix.app.entities.dto.LugasAlraDorDto
import com.belmenix.app.entities.dto.MailboxResponseDto
import com.belmenix.app.entities.dto.NextAlraDorDto
import com.belmenix.app.entities.dto.PopoverTicketDto
import com.belmenix.app.entities.dto.PreMatchDto
import com.belmenix.app.entities.dto.ProfileDataDto
import com.belmenix.app.entities.dto.QuickbetJalvedorDto
import com.belmenix.app.entities.dto.QuickbetWithMainDataDto
import com.belmenix.app.entities.dto.AlraDorDto
import com.belmenix.app.entities.dto.RegionDataDto
import com.belmenix.app.entities.dto.SaveQuickbetRequestBody
import com.belmenix.app.entities.dto.SearchResultsDto
import com.belmenix.app.entities.dto.SmsCodeDataDto
import com.belmenix.app.entities.dto.SmsVerifyResultDataDto
import com.belmenix.app.entities.dto.TopLeaguesDto
import com.belmenix.app.entities.dto.ValidationResultModelDto

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every function is suspend, so Retrofit runs the call without blocking the caller and resumes it
 * with the Response. A non-2xx status does not throw, but network failures and conversion errors
 * do surface as exceptions from the call.
 */
interface BelmenixApi {
    /**
     * Each path starts with a slash, so Retrofit resolves it against the host of the base URL and
     * drops any path the base URL carries. With culture "en" this becomes /en/account/logon. Path
     * values are URL-encoded, so a slash inside culture would not create a new segment.
     */
    @POST("/{culture}/account/logon")
    suspend fun logon(
        @Path("culture") culture: String,
        @Body loginData: Login,
    ): Response<LoginResponseDto>

    @POST("/{culture}/account/logoff")
    suspend fun logoff(
        @Path("culture") culture: String
    ): Response<LogoutResponseDto>

    @POST("/{culture}/profile/changepassword")
    suspend fun changePassword(
        @Path("culture") culture: String,
        @Body data: ChangePasswordDataDto
    ): Response<ValidationResultModelDto>

    /**
     * leagueIds is sent as a single query string and the method does no joining, so the caller
     * must format any list before passing it here.
     */
    @GET("/{culture}/sport/leaguelist")
    suspend fun getLeagueList(
        @Path("culture") culture: String,
        @Query("leagueIds") leagueIds: String
    ): Response<LeagueListDto>

    @POST("/{culture}/profile/resendcode")
    suspend fun resendCode(@Path("culture") culture: String): Response<SmsVerifyResultDataDto>

    @POST("/{culture}/profile/smscode")
    suspend fun sendSmsCode(
        @Path("culture") culture: String,
        @Body smsVerificationRequest: SmsCodeDataDto,
    ): Response<ValidationResultModelDto>

    @GET("/{culture}/register/poboxinfo")
    suspend fun getPoBoxInfo(
        @Path("culture") culture: String,
        @Query("country") country: String,
        @Query("postcode") postcode: String,
    ): Response<RegionDataDto>

    /**
     * Both getGamesToday overloads hit the same route. This one sends no query, while the next
     * appends kosId, so kosId 5 gives /en/sport?kosId=5.
     */
    @GET("/{culture}/sport")
    suspend fun getGamesToday(@Path("culture") culture: String): Response<GamesTodayDto>

    @GET("/{culture}/sport")
    suspend fun getGamesToday(
        @Path("culture") culture: String,
        @Query("kosId") id: Int,
    ): Response<GamesTodayDto>

    @GET("/{culture}/app/session")
    suspend fun getSession(@Path("culture") culture: String): Response<IwSessionDto>

    /**
     * This is the only route without a culture segment, so it can be called before any culture is
     * known.
     */
    @GET("/app/config")
    suspend fun getAppConfig(): Response<AppConfigDto>

    /**
     * Booleans are written with toString, so the query values arrive as the literal words true and
     * false.
     */
    @GET("/{culture}/home")
    suspend fun getHome(
        @Path("culture") culture: String,
        @Query("withOddsBanner") withOddsBanner: Boolean,
        @Query("useLbfModel") useLbfModel: Boolean
    ): Response<HomeDto>

    @GET("/{culture}/bettingoffer/sports")
    suspend fun getBettingOfferSports(@Path("culture") culture: String): Response<BettingOfferSportsDto>

    @GET("/{culture}/api/app/account/bonus")
    suspend fun getActiveBonus(
        @Path("culture") culture: String,
        @Query("productTab") productTab: Int
    ): Response<ActiveBonusDto>

    @POST("/{culture}/mailbox")
    suspend fun mailbox(@Path("culture") culture: String): Response<MailboxResponseDto>

    /**
     * acceptTicket below takes the same body, but this route returns a parsed list of
     * PopoverTicketDto.
     */
    @POST("/{culture}/mailbox/confirmpopupshown")
    suspend fun confirmPopupShown(
        @Path("culture") culture: String,
        @Body closeTicketDTO: CloseTicketDto
    ): Response<List<PopoverTicketDto>>

    /**
     * ResponseBody holds the raw, unparsed payload. Callers should close it, whether or not they
     * read it, to release the underlying connection.
     */
    @POST("/{culture}/mailbox/acceptticket")
    suspend fun acceptTicket(
        @Path("culture") culture: String,
        @Body closeTicketDTO: CloseTicketDto
    ): Response<ResponseBody>

    @GET("/{culture}/bettingoffer/leagues/{sportId}")
    suspend fun getLeagues(
        @Path("culture") culture: String,
        @Path("sportId") sportId: Int
    ): Response<BettingOfferLeagueCategoriesDto>

    @GET("/{culture}/bettingoffer/events/{leagueId}")
    suspend fun getEventsByLeague(
        @Path("culture") culture: String,
        @Path("leagueId") leagueId: Int
    ): Response<EventsByLeagueDto>

    @GET("/{culture}/bettingslip/addedoutcomes")
    suspend fun getAddedOutcomes(@Path("culture") culture: String): Response<BettingSlipOutcomesDto>

    /**
     * reload is sent on every call as reload=true or reload=false, because the interface gives it
     * no default.
     */
    @GET("/{culture}/bettingslip/freebets")
    suspend fun getFreebets(
        @Path("culture") culture: String,
        @Query("reload") reload: Boolean
    ): Response<FreebetsListDto>

    /**
     * Retrofit URL-encodes searchText, so spaces and reserved characters in user input do not
     * break the query.
     */
    @GET("/{culture}/search")
    suspend fun search(
        @Path("culture") culture: String,
        @Query("searchText") searchText: String,
    ): Response<SearchResultsDto>

    @GET("/{culture}/sport/top-leagues")
    suspend fun getTopLeagues(
        @Path("culture") culture: String,
        @Query("topLinkId") topLinkId: Int
    ): Response<TopLeaguesDto>

    @GET("/{culture}/sport/topbets")
    suspend fun getHotBets(@Path("culture") culture: String): Response<HotBetsDto>

    @GET("/{culture}/bettingoffer/bestseller")
    suspend fun getBestSellers(@Path("culture") culture: String): Response<List<PreMatchDto>>

    /**
     * This is a POST with no body, so the culture is the only thing that varies between calls.
     */
    @POST("/{culture}/live/eventsgrouped")
    suspend fun getLiveEventsGrouped(
        @Path("culture") culture: String,
    ): Response<LiveEventGroupedDto>

    /**
     * selectedSportId is nullable, and Retrofit skips a null query parameter. Passing null with
     * topLinkId 3 sends only ?topLinkId=3, with no sportId.
     */
    @GET("/{culture}/sport/top-leagues/country")
    suspend fun getTopLeaguesByCountry(
        @Path("culture") culture: String,
        @Query("topLinkId") topLinkId: Int,
        @Query("sportId") selectedSportId: Int?,
    ): Response<TopLeaguesDto>

    /**
     * createQuickbet and getQuickbet share the bettingslip/quickbet route and differ only by HTTP
     * method. The POST sends a request body, and the GET reads back a QuickbetWithMainDataDto.
     */
    @POST("/{culture}/bettingslip/quickbet")
    suspend fun createQuickbet(
        @Path("culture") culture: String,
        @Body body: CreateQuickbetRequestBody,
    ): Response<CreateQuickbetJalvedorDto>

    @GET("/{culture}/bettingslip/quickbet")
    suspend fun getQuickbet(@Path("culture") culture: String): Response<QuickbetWithMainDataDto>

    /**
     * addBet and removeBet both return BettingSlipChangedResponseDto, so the caller handles the
     * slip change in one shape whichever way it went.
     */
    @POST("/{culture}/bettingslip/addbet")
    suspend fun addBet(
        @Path("culture") culture: String,
        @Body betDto: BetDto,
    ): Response<BettingSlipChangedResponseDto>

    @POST("/{culture}/bettingslip/removebet")
    suspend fun removeBet(
        @Path("culture") culture: String,
        @Body betRemove: BetRemove,
    ): Response<BettingSlipChangedResponseDto>

    @GET("/{culture}/menu/spainlastsession")
    suspend fun getSpainLastSession(@Path("culture") culture: String): Response<LastTransactionsInfoSpainDto>

    @GET("/{culture}/menu/swedenlastsession")
    suspend fun getSwedenLastSession(@Path("culture") culture: String): Response<LastTransactionsInfoSwedenDto>

    /**
     * This is a POST with no body, so only the culture segment reaches the server.
     */
    @POST("/{culture}/bettingslip/quickbetacceptnewodds")
    suspend fun acceptQuickbetNewOdds(@Path("culture") culture: String): Response<QuickbetJalvedorDto>

    @POST("/{culture}/bettingslip/quickbetsave")
    suspend fun saveQuickbet(
        @Path("culture") culture: String,
        @Body body: SaveQuickbetRequestBody,
    ): Response<QuickbetWithMainDataDto>

    @POST("/{culture}/account/doslotsexclusion")
    suspend fun doSlotsExclusion(@Path("culture") culture: String): Response<AccountExclusionResponseDto>

    @GET("/{culture}/profile")
    suspend fun getProfile(@Path("culture") culture: String): Response<ProfileDataDto>

    @GET("/{culture}/app/footer")
    suspend fun getFooter(@Path("culture") culture: String): Response<FooterDto>

    @GET("/{culture}/alrador/next")
    suspend fun getNextAlraDor(@Path("culture") culture: String): Response<NextAlraDorDto>

    @GET("/{culture}/alrador")
    suspend fun getAlraDor(@Path("culture") culture: String): Response<AlraDorDto>

    /**
     * Response<Unit> tells Retrofit to discard the body, so only the status code is useful to the
     * caller.
     */
    @POST("/{culture}/alrador/setshown")
    suspend fun setAlraDorShown(@Path("culture") culture: String): Response<Unit>

    @GET("/{culture}/journal/accountturnover")
    suspend fun getAccountTurnover(@Path("culture") culture: String): Response<AccountTurnoverDto>

    @POST("/{culture}/journal/requestextendedaccountturnover")
    suspend fun requestExtendedAccountTurnover(@Path("culture") culture: String): Response<Unit>

    /**
     * The dl query carries dlId unchanged apart from URL encoding.
     */
    @GET("/{culture}/go")
    suspend fun getGoDeeplink(
        @Path("culture") culture: String,
        @Query("dl") dlId: String,
    ): Response<GoDeeplinkDto>

    @GET("/{culture}/home/language")
    suspend fun getLanguages(@Path("culture") culture: String): Response<List<LanguageInfoDto>>

    /**
     * needAlraDor, alraDorDisplayed and alraDorConfirmed all post to realitychecklugas routes.
     * Only this one is parsed into a DTO. The other two return raw ResponseBody, so callers get
     * the status and must parse any payload themselves.
     */
    @POST("/{culture}/realitychecklugas/needrealitycheck")
    suspend fun needAlraDor(@Path("culture") culture: String): Response<LugasAlraDorDto>

    @POST("/{culture}/realitychecklugas/realitycheckdisplayed")
    suspend fun alraDorDisplayed(@Path("culture") culture: String): Response<ResponseBody>

    @POST("/{culture}/realitychecklugas/realitycheckconfirmed")
    suspend fun alraDorConfirmed(@Path("culture") culture: String): Response<ResponseBody>

    @GET("/{culture}/mailbox/popovertickets")
    suspend fun getPopoverTickets(@Path("culture") culture: String): Response<List<PopoverTicketDto>>

    /**
     * removeBets takes a ClearJalvedorRequestDto body, unlike removeBet above, which takes a
     * BetRemove.
     */
    @POST("/{culture}/bettingslip/removebets")
    suspend fun removeBets(
        @Path("culture") culture: String,
        @Body clearJalvedorRequestDto: ClearJalvedorRequestDto
    ): Response<ResponseBody>

    /**
     * This route shares the /{culture}/profile path with getProfile. The GET reads a
     * ProfileDataDto, while this POST sends one and returns SmsVerifyResultDataDto.
     */
    @POST("/{culture}/profile")
    suspend fun updateProfile(@Path("culture") culture: String, @Body data: ProfileDataDto): Response<SmsVerifyResultDataDto>
}
