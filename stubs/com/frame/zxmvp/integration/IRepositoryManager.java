package com.frame.zxmvp.integration;

/** Stand-in for the zxmvp framework's repository manager: hands out Retrofit services. */
public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
