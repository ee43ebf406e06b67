/*
 * Loads the bearer tokens for the main API client from the JSON auth response stored in
 * MainNetwork's AuthPreferences. invoke builds a fresh instance bound to the caller's continuation
 * and runs invokeSuspend at once. invokeSuspend decodes the stored text as an AuthResponse and
 * returns its access and refresh tokens as BearerTokens, or null when nothing is stored.
 */
package app.network;

import io.ktor.client.plugins.auth.providers.BearerTokens;
import kotlin.ResultKt;
import kotlinx.serialization.SerializersKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.Json;
import net.obdavik.models.AuthResponse;
import app.prefs.AuthPreferences;

@DebugMetadata(c = "net.obdavik.network.MainNetwork$mainClient$1$3$1$1", f = "MainNetwork.kt", l = {}, m = "invokeSuspend")
public final class TokenFetcher extends SuspendLambda implements Function1<Object, Object> {
    public final MainNetwork client;

    @Override
    public final Object invoke(Object obj) {
        // Each call gets its own instance, so the template built with a null continuation is never
        // run directly.
        TokenFetcher completion = new TokenFetcher(client, (Continuation) obj);
        return completion.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any preference is read.
        ResultKt.throwOnFailure(obj);
        // Json.Default is strict. Malformed stored text, or keys that AuthResponse does not
        // declare, make decodeFromString throw, and that exception propagates out of this loader.
        Json json = Json.Default;
        AuthPreferences authPreferences = client.authPrefs;
        String authJson = authPreferences.getString(authPreferences.authKeyName);
        // A guest has no stored tokens: its requests go out without them.
        if (authJson.length() == 0) return null;
        AuthResponse authResponse = (AuthResponse) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(AuthResponse.class)), authJson);
        String accessToken = authResponse.getAccessToken();
        // concat starts empty and is the fallback for both tokens. A missing access token becomes
        // empty, and concat is replaced only by a non-null refresh token.
        String concat = "";
        if (accessToken == null) {
            accessToken = concat;
        }
        // The preference is read and decoded a second time to get the refresh token. Both reads
        // use the same authKeyName.
        AuthPreferences authPreferences2 = client.authPrefs;
        String authJson2 = authPreferences2.getString(authPreferences2.authKeyName);
        AuthResponse authResponse2 = (AuthResponse) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(AuthResponse.class)), authJson2);
        String refreshToken = authResponse2.getRefreshToken();
        if (refreshToken != null) {
            concat = refreshToken;
        }
        // For stored tokens with access token a1 and no refresh token, this returns
        // BearerTokens(a1, "").
        return new BearerTokens(accessToken, concat);
    }

    // A null continuation is accepted here for the template instance built in ApiAuthConfig.
    public TokenFetcher(MainNetwork mainNetworkScope, Continuation<? super TokenFetcher> continuation) { super(1, (Continuation) continuation); this.client = mainNetworkScope; }
}
