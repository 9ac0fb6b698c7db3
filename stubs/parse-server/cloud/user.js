// Stand-in for the backend's account cloud code: sign-up with SMS code, sessions, terms, address, minimum credit, automatic debit, cashback.
const crypto = require('crypto');
const { send } = require('../outbox');
const { M, SCRIPT_FAILED, fail, me, query, digits, cents, ownerAcl } = require('./util');

const SMS_TOKEN_HEADER = 'x-sms-token';
const CODE_MINUTES = 5;
const TOKEN_MINUTES = 30;
const minutesFromNow = minutes => new Date(Date.now() + minutes * 60000);

// A new account needs a code sent by SMS to its phone: without a valid token (from sms|verify) in the
// X-Sms-Token header the sign-up fails with 142 after the code is sent.
Parse.Cloud.beforeSave(Parse.User, async req => {
  const user = req.object;
  // The account screen sends the phone as shown in its mask; it is kept in digits, as at sign-up
  if (req.original && user.dirty('phone')) user.set('phone', digits(user.get('phone')));
  if (req.original || req.master) return;
  const phone = digits(user.get('phone'));
  if (phone.length < 10) fail(SCRIPT_FAILED, 'Informe um telefone celular válido.');
  user.set('phone', phone);
  const taken = async (field, value) => value && (await query(Parse.User).equalTo(field, value).first(M));
  if (await taken('username', user.get('username'))) fail(Parse.Error.USERNAME_TAKEN, 'CPF já cadastrado.');
  if (await taken('email', user.get('email'))) fail(Parse.Error.EMAIL_TAKEN, 'E-mail já cadastrado.');
  if (await taken('phone', phone)) fail(Parse.Error.DUPLICATE_VALUE, 'Telefone já cadastrado.');

  const token = req.headers[SMS_TOKEN_HEADER];
  const verified = token && await query('SmsCode').equalTo('token', token).equalTo('phone', phone)
    .equalTo('verified', true).equalTo('used', false).greaterThan('expiresAt', new Date()).first(M);
  if (verified) {
    await verified.save({ used: true }, M);
    // Registering means agreeing to the terms of use and privacy policy shown on the form
    user.set({ acceptedTermsPolicy: true, credits: 0, minimumCredit: 0 });
    return;
  }
  const old = await query('SmsCode').equalTo('phone', phone).equalTo('used', false).find(M);
  await Parse.Object.destroyAll(old, M);
  const code = String(crypto.randomInt(0, 1000000)).padStart(6, '0');
  await new Parse.Object('SmsCode').save({ phone, code, expiresAt: minutesFromNow(CODE_MINUTES) }, M);
  await send({ kind: 'sms', to: phone, code, text: `Seu código de verificação é ${code}. Ele vale por ${CODE_MINUTES} minutos.` });
  fail(Parse.Error.VALIDATION_ERROR, 'Enviamos um código de verificação por SMS.');
});

Parse.Cloud.define('sms|verify', async req => {
  const phone = digits(req.params.phone);
  const sms = await query('SmsCode').equalTo('phone', phone).equalTo('code', String(req.params.code ?? '').trim())
    .equalTo('verified', false).greaterThan('expiresAt', new Date()).first(M);
  if (!sms) fail(SCRIPT_FAILED, 'Código de verificação inválido ou expirado.');
  const token = crypto.randomBytes(16).toString('hex');
  await sms.save({ verified: true, token, expiresAt: minutesFromNow(TOKEN_MINUTES) }, M);
  return token;
});

// After a login only the new session stays open
Parse.Cloud.define('checkSessions', async req => {
  const user = await me(req);
  const token = req.user.getSessionToken() || req.headers['x-parse-session-token'];
  const others = await query(Parse.Session).equalTo('user', user).notEqualTo('sessionToken', token).find(M);
  await Parse.Object.destroyAll(others, M);
  return `${others.length} sessões anteriores encerradas`;
});

Parse.Cloud.define('acceptTermsAndPolicy', async req => {
  const user = await me(req);
  await user.save({ acceptedTermsPolicy: true }, M);
  return true;
});

Parse.Cloud.define('closeUserAccount', async req => {
  const user = await me(req);
  if (await query('Parking').equalTo('user', user).equalTo('status', 'ACTIVE').first(M)) {
    fail(SCRIPT_FAILED, 'Finalize o estacionamento ativo antes de encerrar a conta.');
  }
  await Parse.Object.destroyAll(await query(Parse.Session).equalTo('user', user).find(M), M);
  await user.destroy(M);
  return 'Conta encerrada';
});

// value: minimum credit in cents; stored in reais like credits
Parse.Cloud.define('user|minimum-credit|store', async req => {
  const value = Number(req.params.value);
  if (!Number.isInteger(value) || value < 0) fail(SCRIPT_FAILED, 'Valor de crédito mínimo inválido.');
  const user = await me(req);
  await user.save({ minimumCredit: value / 100 }, M);
  return value / 100;
});

Parse.Cloud.define('getAddress', async req => {
  const zipCode = digits(req.params.zip_code);
  const found = zipCode.length === 8 && await query('PostalCodes').equalTo('zipCode', zipCode).first(M);
  if (!found) fail(Parse.Error.OBJECT_NOT_FOUND, 'CEP não encontrado.');
  const [street, other, neighborhood, city, state] = ['street', 'other', 'neighborhood', 'city', 'state'].map(k => found.get(k) || '');
  return { zip_code: zipCode, street, other, neighborhood, city, state };
});

Parse.Cloud.define('saveUserAddress', async req => {
  const user = await me(req);
  const p = req.params;
  const zipCode = digits(p.zip_code);
  if (zipCode.length !== 8 || !p.street_name || !p.city || !p.state) fail(SCRIPT_FAILED, 'Endereço incompleto.');
  const address = user.get('address') || new Parse.Object('Address', { user });
  address.setACL(ownerAcl(user));
  await address.save({
    streetName: p.street_name, streetNumber: p.street_number || '', other: p.other || '',
    neighborhood: p.neighborhood || '', zipCode, city: p.city, state: p.state,
  }, M);
  if (!user.get('address')) await user.save({ address }, M);
  return address.id;
});

// Vehicles belong to whoever registers them
Parse.Cloud.beforeSave('Vehicle', req => {
  if (req.original || req.master || !req.user) return;
  req.object.set('user', req.user);
  req.object.setACL(ownerAcl(req.user));
  if (req.object.get('plate')) req.object.set('plate', req.object.get('plate').toUpperCase().replace(/[^A-Z0-9]/g, ''));
});

const automaticDebitCities = user => query('City').equalTo('automaticDebitParking', true).equalTo('disabled', false)
  .containedIn('objectId', user.get('automaticDebitCities') || []).ascending('name').find(M);

Parse.Cloud.define('automatic-debit-parking|cities', async req => {
  const user = await me(req);
  return query('City').equalTo('automaticDebitParking', true).equalTo('disabled', false)
    .notContainedIn('objectId', user.get('automaticDebitCities') || []).ascending('name').find(M);
});

Parse.Cloud.define('automatic-debit-parking|user|cities', async req => automaticDebitCities(await me(req)));

Parse.Cloud.define('automatic-debit-parking|user|cities|add', async req => {
  const user = await me(req);
  const ids = (req.params.cities || []).map(String);
  const cities = await query('City').equalTo('automaticDebitParking', true).containedIn('objectId', ids).find(M);
  if (!cities.length || cities.length !== ids.length) fail(SCRIPT_FAILED, 'Cidade sem débito automático.');
  await user.save({ automaticDebitCities: [...new Set([...(user.get('automaticDebitCities') || []), ...ids])] }, M);
  return user.get('automaticDebitCities').length;
});

Parse.Cloud.define('automatic-debit-parking|user|cities|delete', async req => {
  const user = await me(req);
  const remaining = (user.get('automaticDebitCities') || []).filter(id => id !== req.params.city_id);
  await user.save({ automaticDebitCities: remaining }, M);
  return remaining.length;
});

// Cashback balance (cents) of the user in each city
Parse.Cloud.define('cashback|user', async req => {
  const balances = (await me(req)).get('citiesCashback') || {};
  const cities = await query('City').containedIn('objectId', Object.keys(balances)).ascending('name').find(M);
  return cities.map(city => ({ city_id: city.id, name: city.get('name'), cashback: balances[city.id] }));
});

// Cashback movements of one city in one month (month 1 to 12)
Parse.Cloud.define('cashback|user|extract', async req => {
  const user = await me(req);
  const { city_id: cityId, year, month } = req.params;
  if (!(month >= 1 && month <= 12) || !year) fail(SCRIPT_FAILED, 'Mês inválido.');
  const city = await query('City').get(cityId, M);
  // Month limits in Brasília time (UTC-3)
  const start = new Date(Date.UTC(year, month - 1, 1, 3));
  const end = new Date(Date.UTC(year, month, 1, 3));
  const rows = await query('Transactions').equalTo('user', user).equalTo('city', city)
    .equalTo('originPaymentBalance', 'CASHBACK').greaterThanOrEqualTo('date', start).lessThan('date', end)
    .ascending('date').limit(1000).find(M);
  return rows.map(t => ({
    generated_at: t.get('date').toISOString(),
    origin: t.get('origin'),
    previous_balance: t.get('balanceBefore'),
    current_balance: t.get('balanceAfter'),
    value: cents(t.get('value')),
    // Only cashback credits carry a status (AVAILABLE); payments and refunds have none
    status: t.get('type') === 'CREDIT' ? t.get('status') : null,
    city_name: city.get('name'),
    city_id: city.id,
    type: t.get('type'),
    plate: t.get('vehiclePlate'),
  }));
});
