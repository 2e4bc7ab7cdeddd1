/*
 * Hilt module in the singleton component that tells the graph how to build the network layer and
 * three repositories. The support tree repository receives its network dependency through the
 * provider below, while the other two repositories take no arguments.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.di

import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.composerevamp.repository.ComplaintListRepository
import com.zalmevex.agilelabs.obtevio.composerevamp.repository.LearningVideosRepository
import com.zalmevex.agilelabs.obtevio.composerevamp.repository.SupportLapuTreeRepository
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {
    /**
     * Hilt satisfies the NetworkModule parameter by calling provideNetworkModule below.
     */
    @Provides
    fun provideSupportLapuTreeRepository(networkModule: NetworkModule) =
        SupportLapuTreeRepository(networkModule)

    /**
     * This provider is unscoped, so every injection builds a new NetworkModule. The BaseApp
     * instance must already exist when it runs, because its base context is read at that point.
     */
    @Provides
    fun provideNetworkModule() = NetworkModule(BaseApp.getInstance().baseContext)

    @Provides
    fun provideLearningVideosRepository() = LearningVideosRepository()

    @Provides
    fun provideComplaintListRepository() = ComplaintListRepository()


}
