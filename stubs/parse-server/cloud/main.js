// Stand-in for the app's backend cloud code, which is not available: the entry that loads every cloud function and trigger the app relies on.
require('./user');
require('./parking');
require('./payment');
