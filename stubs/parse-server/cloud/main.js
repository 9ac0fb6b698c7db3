// Cloud code entry: every cloud function and trigger the app relies on.
require('./user');
require('./parking');
require('./payment');
