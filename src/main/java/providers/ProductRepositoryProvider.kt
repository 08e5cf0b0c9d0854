package providers

import products.ProductRepository

/**
 * The repository is created on first use. lazy's default locking gives every thread the same
 * instance.
 */
private val repository by lazy { ProductRepository() }

/** The app's one product repository. */
fun productRepository(): ProductRepository = repository
