package app;

/**
 * Holds no members of its own; all behaviour comes from BaseApi.
 */
public class ApiClient extends BaseApi {
}
